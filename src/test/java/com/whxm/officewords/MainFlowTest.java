/*
 * Exercises the app's start and main screen paths under Robolectric. These cover the splash's
 * hand-off through EventBus, the tab interstitial record tied to the process lifecycle, the
 * first-start dialogs, the privacy confirm node of the workflow, and the shortcut trampoline.
 * Every test advances the main looper by hand. The package-private static helpers tap, nextScreen
 * and closingAds drive QMUI tabs and dismiss in-house interstitials that appear between screens.
 * Koin is stopped after each test so the next application start builds its own container.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager2.widget.ViewPager2;
import app.callback.DialogNode;
import app.callback.EventBus;
import app.callback.FlowNode;
import app.callback.WorkFlow;
import app.localad.LocalAdStore;
import com.google.gson.JsonParser;
import com.pelsavel.android.me.activity.LocalInsertAdActivity;
import com.pelsavel.android.me.core.splash.FakeSplashActivity;
import com.pelsavel.android.me.core.splash.SplashAdLauncherActivity;
import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import com.pelsavel.android.me.repository.localcache.AdLoopPlayCache;
import com.ralterix.android.word.ui.MainActivity;
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theRunningStartTakesTheHandOffAndLaunchMainOpensTheMainScreen() {
        SplashAdLauncherActivity splash = Robolectric.buildActivity(SplashAdLauncherActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        // The callback receives whether the send was taken. Idling the main looper lets it run
        // before the assertion.
        EventBus.launchSend(splash, sent -> {
            results.add(sent);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // the send succeeds, so the splash goes on with launchMain and not with its fallback intent
        assertEquals(List.of(true), results);

        // launchMain is called directly, so the test checks only the intent it starts and that the
        // splash finishes.
        splash.launchMain();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.ralterix.android.word.ui.MainActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabInterstitialsShowAgainOnceTheAppWasInTheBackground() {
        // the app's process lifecycle: in the foreground, then in the background
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.RESUMED);
        // A private store keeps the view model out of any activity; clearing it at the end runs
        // its onCleared.
        ViewModelStore store = new ViewModelStore();
        TabSwitchInsertAdViewModel model = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory())
                .get(TabSwitchInsertAdViewModel.class);
        // This marks tab 1 as having shown its interstitial. The idle shows that the mark survives
        // while the process stays resumed.
        model.shownInsertAds.put(1, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.shownInsertAds.get(1));

        // Dropping to CREATED is the move to the background. The emptied map means every tab is
        // due an interstitial again.
        process.setCurrentState(Lifecycle.State.CREATED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, model.shownInsertAds.size());

        store.clear();
    }

    @Test
    public void theFirstStartAsksForPrivacyConsentThenTheTabsSwitchPagesAfterTheirFirstInterstitial() {
        // visible() attaches the window so the tabs take touches. The 300 ms idle lets the first
        // dialog appear.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the new user's free uses come first; "暂不领取" goes on to the privacy terms
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The disagree button marks this dialog as the privacy terms rather than the earlier
        // offer.
        assertTrue(privacy.isShowing() && privacy.findViewById(R.id.btn_disagree) != null);
        privacy.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores consent in the ad cache and dismisses the dialog.
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
        assertFalse(privacy.isShowing());

        // the first switch to a tab goes through an interstitial, a later one not
        LocalAdStore.INSTANCE.save(JsonParser.parseString("{\"insert\":{\"title\":\"会员\"}}"));
        // With an insert ad saved and loop play set to "1", a tab switch has an in-house
        // interstitial to show.
        AdLoopPlayCache.INSTANCE.setInsertLoopPlay("1");
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // The segment's first child holds the tab views, indexed 0 to 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_segment)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        // This runs 20 rounds with a condition that never holds. Its only effect is to close any
        // interstitial still pending from the start.
        closingAds(main, 20, () -> false); // the start's last interstitial
        tap(tabs.getChildAt(2));
        // Right after the tap the pager stays on page 0, because the switch waits for the
        // interstitial to close.
        assertEquals(0, pager.getCurrentItem());
        // This allows up to 100 rounds, closing ads until the pager reaches page 2; true means it
        // got there.
        assertTrue(closingAds(main, 100, () -> pager.getCurrentItem() == 2));
        tap(tabs.getChildAt(0));
        assertTrue(closingAds(main, 100, () -> pager.getCurrentItem() == 0));
        tap(tabs.getChildAt(2));
        // Tab 2 has already had its interstitial, so this switch happens on the tap alone.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aPositiveInputShowsThePrivacyConfirmFormWhichGoesOnOnceItsBoxIsTicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<Object> entered = new ArrayList<>();
        // A minimal next node that records when the flow enters it. It shows whether the privacy
        // node passed control on.
        FlowNode next = new FlowNode() {
            public boolean canEnter() { return true; }
            public void enter(WorkFlow workFlow, Object obj) { entered.add("next"); }
            public void forward(WorkFlow workFlow, Object obj) { }
        };
        DialogNode privacy = new DialogNode(main, main, 0);
        WorkFlow flow = new WorkFlow(List.of(privacy, next), () -> Unit.INSTANCE);
        // The current node is set by hand, so the privacy node's enter runs as if the flow had
        // reached it.
        flow.node = privacy;
        // The test's name calls an input of 1 positive; it shows the confirm form instead of going
        // straight on.
        privacy.enter(flow, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // An agree before the box is ticked leaves the flow where it is.
        assertTrue(entered.isEmpty()); // not ticked yet
        // Tapping the checkbox label ticks it. The next agree then enters the next node and stores
        // consent.
        confirm.findViewById(R.id.tv_checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        confirm.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("next"), entered);
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
    }

    /** A tap on the view (QMUI's tabs take taps, not clicks). */
    static void tap(View view) {
        // Both events share one down time. The up is stamped 10 ms later at the same point, 5 px
        // in from the view's top-left corner.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // 100 ms lets the tab handle the gesture and run any work it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next screen the activity starts, its in-house interstitials closed on the way (null after 10 s). */
    static Intent nextScreen(Activity activity) {
        // This allows 100 rounds of about a tenth of a second each. If nothing started in that
        // time, getNextStartedActivity returns null.
        closingAds(activity, 100, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the app run, closing the in-house interstitials the activity shows, until the condition holds (at most tenths / 10 s). */
    static boolean closingAds(Activity activity, int tenths, BooleanSupplier condition) {
        // Each round idles once. A round with no ad and an unmet condition sleeps 100 ms, so
        // tenths counts roughly tenths of a second.
        for (int i = 0; i < tenths && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // Only in-house interstitials are closed; any other started screen stays queued for
            // the caller.
            if (next != null && next.getComponent().getClassName().equals(LocalInsertAdActivity.class.getName())) {
                // Consuming the ad's intent lets the next peek see whatever starts after it.
                shadowOf(activity).getNextStartedActivity();
                Robolectric.buildActivity(LocalInsertAdActivity.class, next).setup().get().binding.tvClose.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } else if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // This restores the interrupt flag and keeps looping; the final check still
                    // decides the result.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // True if the condition held within the rounds, otherwise false after the last one.
        return condition.getAsBoolean();
    }

    @Test
    public void aShortcutsTrampolineHandsOnToTheRunningMainScreenOrStartsItsTarget() {
        Intent target = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ralterix.android.word.ui.tools.MemoActivity");
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), FakeSplashActivity.class).putExtra("main_intent", target);
        // no start or main screen running: after the splash the trampoline starts the target itself
        EventBus.canSend.set(false);
        FakeSplashActivity alone = Robolectric.buildActivity(FakeSplashActivity.class, shortcut).setup().get();
        Intent splash = shadowOf(alone).getNextStartedActivity();
        assertEquals("com.pelsavel.android.me.core.splash.HotSplashAdLauncherActivity", splash.getComponent().getClassName());
        // Reporting the splash as cancelled still leads the trampoline to start the target itself,
        // because nothing took the hand-off.
        shadowOf(alone).receiveResult(splash, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(target.getComponent(), shadowOf(alone).getNextStartedActivity().getComponent());
        assertTrue(alone.isFinishing());

        // the main screen running: it takes the hand-off and the trampoline only closes
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        FakeSplashActivity trampoline = Robolectric.buildActivity(FakeSplashActivity.class, shortcut).setup().get();
        shadowOf(trampoline).receiveResult(shadowOf(trampoline).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // This drains every started intent. None may be the target, because the running main
        // screen handled it.
        for (Intent next; (next = shadowOf(trampoline).getNextStartedActivity()) != null; ) {
            assertNotEquals(target.getComponent(), next.getComponent());
        }
        assertTrue(trampoline.isFinishing());
    }
}
