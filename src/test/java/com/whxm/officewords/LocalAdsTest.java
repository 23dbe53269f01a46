/*
 * Drives the in-house reward video and interstitial screens under Robolectric and records what
 * they report. A callback installed before each test collects the reward result codes in arrival
 * order, and each test compares that list with the expected sequence. The reward tests build the
 * video screen from a JSON bean and fire the video view's listeners by hand through its shadow.
 * The interstitial test seeds the ad store and the loop-play cache, tracks an event with an
 * action, and closes the ad screen that starts. After each test the callback is cleared and Koin
 * is stopped.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import ads.load.EventTracker;
import app.localad.LocalAdStore;
import app.reward.RewardCallbackHolder;
import com.google.gson.JsonParser;
import com.pelsavel.android.me.activity.LocalInsertAdActivity;
import com.pelsavel.android.me.activity.LocalRewardActivity;
import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import com.pelsavel.android.me.repository.localcache.AdLoopPlayCache;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The in-house ads (app/localad): the reward video's result codes, the interstitial's end. */
@RunWith(RobolectricTestRunner.class)
public class LocalAdsTest {
    /**
     * JUnit creates a new test object for each test method, so every test starts with an empty
     * list.
     */
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void listen() {
        // The holder is static and shared across tests, which is why forget() sets it back to
        // null.
        RewardCallbackHolder.callback = results::add;
    }

    @After
    public void forget() {
        // Clearing it keeps a screen built in a later test from appending to this test's list.
        RewardCallbackHolder.callback = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    private LocalRewardActivity showRewardVideo() {
        // Only a videoUrl is needed, because the tests fire the completion and prepared listeners
        // themselves instead of waiting for playback.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalRewardActivity.class)
                .putExtra(LocalRewardActivity.EXTRA_BEAN, "{\"videoUrl\":\"http://127.0.0.1:18080/ad/placeholder.mp4\"}");
        return Robolectric.buildActivity(LocalRewardActivity.class, intent).setup().get();
    }

    @Test
    public void aWatchedRewardVideoReports200AndClosingReports0() {
        LocalRewardActivity activity = showRewardVideo();
        // This simulates the end of playback. Idling the main looper afterwards lets any posted
        // work deliver the 200 code before the check.
        shadowOf(activity.getVideoView()).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(200), results);

        // A close after completion adds a single 0 and finishes the screen at once, with no
        // prompt.
        activity.binding.tvClose.performClick();
        assertEquals(List.of(200, 0), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingBeforeTheEndAsksFirstAndGivesNoReward() {
        LocalRewardActivity activity = showRewardVideo();
        // The video is prepared but never completed, so the close below counts as early.
        shadowOf(activity.getVideoView()).getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.tvClose.performClick();
        // the countdown runs: the video pauses and a prompt asks first
        assertTrue(activity.getViewModel().getPaused());
        assertFalse(activity.isFinishing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the video. The only code reported is then 0, and the screen
        // finishes.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePickedInHouseInterstitialRunsTheActionWhenClosed() throws Exception {
        // This saves an insert entry whose title the interstitial screen is expected to show.
        LocalAdStore.INSTANCE.save(JsonParser.parseString("{\"insert\":{\"title\":\"会员\",\"buttonColor\":\"#FF7A2F\"}}"));
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        // where a backend runs, the module's config fetch writes the loop plays: let it land (3 s at most) first
        for (int i = 0; i < 150 && AdLoopPlayCache.INSTANCE.getInsertLoopPlay().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        AdLoopPlayCache.INSTANCE.setInsertLoopPlay("1");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The action is a Kotlin function returning Unit. Recording its calls shows whether it
        // runs right away or only after the ad closes.
        EventTracker.track(14, screen, () -> { calls.add("action"); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity consumes the intent. The same intent then builds a real
        // LocalInsertAdActivity, so its close button can be clicked.
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocalInsertAdActivity.class.getName(), shown.getComponent().getClassName());
        LocalInsertAdActivity ad = Robolectric.buildActivity(LocalInsertAdActivity.class, shown).setup().get();
        // the in-house ad picked from the store (the saved one, or the one the ad module's own config fetch
        // may have stored since) is the one handed to the screen and shown
        String title = ad.binding.tvTitle.getText().toString();
        // endsWith rather than equals allows text in front of the stored title on the screen.
        assertTrue(title.endsWith("会员"));
        assertTrue(shown.getStringExtra(LocalInsertAdActivity.EXTRA_BEAN).contains("\"title\":\"" + title + "\""));
        // Until the close, the action has not run.
        assertTrue(calls.isEmpty());
        ad.binding.tvClose.performClick();
        assertEquals(List.of("action"), calls);
    }
}
