/*
 * Opens the memo list from its home tile through ToolsTest's helpers and adds two memos through
 * the add screen. It then edits one and deletes one through its row's confirm dialog. The count
 * label and the row order are checked after each step. Row 0 always holds the most recently saved
 * memo, which the edit step shows by moving its memo to the top.
 */
package com.whxm.officewords;

import static com.whxm.officewords.ToolsTest.idle;
import static com.whxm.officewords.ToolsTest.next;
import static com.whxm.officewords.ToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralterix.android.word.ui.tools.MemoActivity;
import com.ralterix.android.word.ui.tools.MemoAddActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Memos: the list screen from its home tile, adding, editing and deleting through its rows. */
@RunWith(RobolectricTestRunner.class)
public class MemosTest {
    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Types the text on the add / edit screen and taps save. */
    private static void save(MemoAddActivity editor, String title, String content) {
        editor.binding.etTitle.setText(title);
        editor.binding.etContent.setText(content);
        // idle() runs the work posted by the text changes before save is clicked.
        idle();
        editor.binding.stvConfirm.performClick();
        // Checking that save finished the screen stops the test here if the save did not go
        // through.
        assertTrue(editor.isFinishing());
        idle();
    }

    private static View row(MemoActivity list, int position, int id) {
        RecyclerView rows = list.findViewById(R.id.rcv_list);
        // Measure and layout make the RecyclerView bind its rows. Without them
        // findViewHolderForAdapterPosition can return null, and the call below would throw. The
        // 1000 by 2000 box fits the two rows used.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void memosAreAddedEditedAndDeletedTheLastSavedFirst() {
        MemoActivity list = ToolsTest.open(R.id.tv_memo, MemoActivity.class);
        assertEquals("共0条", text(list, R.id.tv_number));
        save(next(list, list.findViewById(R.id.sll_add), MemoAddActivity.class), "购物", "牛奶");
        save(next(list, list.findViewById(R.id.sll_add), MemoAddActivity.class), "会议", "周一");
        assertEquals("共2条", text(list, R.id.tv_number));
        // "会议" was saved second, so it is in row 0.
        assertEquals("会议", ((android.widget.TextView) row(list, 0, R.id.tv_title)).getText().toString());

        // Row 1 holds the first memo. Its edit button opens the editor filled with that memo's
        // content.
        MemoAddActivity editor = next(list, row(list, 1, R.id.tv_edit), MemoAddActivity.class);
        assertEquals("牛奶", editor.binding.etContent.getText().toString());
        save(editor, "购物", "牛奶 面包");
        assertEquals("共2条", text(list, R.id.tv_number));
        // The edited memo was saved last, so it moves up to row 0.
        assertEquals("购物", ((android.widget.TextView) row(list, 0, R.id.tv_title)).getText().toString());

        row(list, 1, R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("共1条", text(list, R.id.tv_number));
        // One memo remains, so the empty-state view stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty_data).getVisibility());
    }
}
