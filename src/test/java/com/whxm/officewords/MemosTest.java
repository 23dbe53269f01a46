package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.ralterix.android.word.entity.MemoBean;
import com.ralterix.android.word.event.RefreshMemoEvent;
import com.ralterix.android.word.ui.tools.MemoAddActivity;
import com.ralterix.android.word.viewmodel.MemoViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Memos saved by the add / edit screen and deleted through the view model (the list screen comes in with the hubs). */
@RunWith(RobolectricTestRunner.class)
public class MemosTest {
    private final List<RefreshMemoEvent> refreshes = new ArrayList<>();

    @Subscribe
    public void onRefresh(RefreshMemoEvent event) {
        refreshes.add(event);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Opens the add screen (with the memo to edit, if any), types the text and taps save. */
    private MemoAddActivity save(MemoBean edited, String title, String content) {
        Intent intent = new Intent().putExtra("data", edited);
        ActivityController<MemoAddActivity> controller = Robolectric.buildActivity(MemoAddActivity.class, intent).setup();
        MemoAddActivity activity = controller.get();
        if (edited != null) {
            assertEquals(edited.getTitle(), activity.binding.etTitle.getText().toString());
        }
        activity.binding.etTitle.setText(title);
        activity.binding.etContent.setText(content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // past the click guard's interval
        activity.binding.stvConfirm.performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void aMemoIsAddedEditedAndDeleted() {
        EventBus.getDefault().register(this);
        save(null, "购物", "牛奶");
        List<MemoBean> memos = MemoViewModel.fetchMemos();
        assertEquals(1, memos.size());
        assertEquals("牛奶", memos.get(0).getContent());

        MemoAddActivity editor = save(memos.get(0), "购物", "牛奶 面包");
        memos = MemoViewModel.fetchMemos();
        assertEquals(1, memos.size());
        assertEquals("牛奶 面包", memos.get(0).getContent());
        assertEquals(2, refreshes.size());

        ((MemoViewModel) editor.lazyViewModel.getValue()).deleteMemo(memos.get(0));
        assertEquals(0, MemoViewModel.fetchMemos().size());
    }
}
