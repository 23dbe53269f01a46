/*
 * Tests that FeedbackActivity's submit button starts nothing while the note is empty. With text
 * entered, it starts a chooser around an ACTION_SEND carrying the note with its surrounding spaces
 * removed. Koin is stopped after the test.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.ralterix.android.word.ui.mine.FeedbackActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void submittingHandsTheNoteOnToBeSentAndAnEmptyNoteIsNot() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With the note empty, the tap starts no activity.
        activity.findViewById(R.id.btn_submit).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_content)).setText("  导出失败  ");
        activity.findViewById(R.id.btn_submit).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The leading and trailing spaces typed into the note are gone from the text that is sent.
        assertEquals("导出失败", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
