/*
 * Covers the cold-start splash launcher and the hot-start splash that the process lifecycle
 * triggers, under Robolectric. The launcher tests compare two setups, no privacy consent versus an
 * in-house splash ad saved into LocalAdStore with its image on LocalBackend, and then read which
 * activity the launcher starts next. The hot-splash test moves ProcessLifecycleOwner's registry
 * between CREATED and STARTED to imitate leaving and returning to the foreground. It sets
 * AdLocalCache's last show time to fall either inside or past the interval. Koin is stopped after
 * each test.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.localad.LocalAdStore;
import backend.LocalBackend;
import com.google.gson.JsonParser;
import com.pelsavel.android.me.activity.LocalInsertAdActivity;
import com.pelsavel.android.me.core.splash.SplashAdLauncherActivity;
import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screens: the launcher's splash ad, the hot-start splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {
    /**
     * Expected destination, compared by class name as read from the started intent's component.
     */
    private static final String MAIN = "com.ralterix.android.word.ui.MainActivity";

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void withoutASplashAdTheLauncherGoesOnToTheMainScreen() {
        // no privacy consent yet: no ad is loaded
        SplashAdLauncherActivity launcher = Robolectric.buildActivity(SplashAdLauncherActivity.class).setup().get();
        // Drains the main looper so that the launcher's posted navigation runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MAIN, shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLauncherShowsTheInHouseSplashAdAndGoesOnWhenItIsSkipped() {
        String url = LocalBackend.start().url();
        LocalAdStore.INSTANCE.save(JsonParser.parseString("{\"splash\":{\"img1_url\":\"" + url + "ad/placeholder.png\",\"is_shake\":\"0\"}}"));
        // Both the stored splash entry and privacy consent are in place before the launcher is
        // built.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        SplashAdLauncherActivity launcher = Robolectric.buildActivity(SplashAdLauncherActivity.class).setup().get();
        ViewGroup container = launcher.findViewById(R.id.splash_ad_container);
        // AdLocalCache's show time turning positive marks the ad as displayed; waitFor polls for
        // it while the image loads off the main thread.
        assertTrue(waitFor(() -> AdLocalCache.INSTANCE.getSplashAdShowTime() > 0));
        // While the ad is up, nothing has been started yet.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // The tap goes to the container's child at index 1, and it must lead on to the main
        // screen.
        container.getChildAt(1).performClick(); // 跳过
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MAIN, shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHotSplashShowsOnlyOnceSplashAdMaxMillsHavePassed() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast gives write access to the process lifecycle, so the test can set its states
        // directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        // the last splash ad 10 s ago: back in the foreground, no splash (the module's interval is 30 s)
        AdLocalCache.INSTANCE.setSplashAdShowTime(System.currentTimeMillis() - 10_000);
        // Dropping to CREATED and then back to STARTED counts as one return to the foreground.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        assertNull(shadowOf(app).getNextStartedActivity());

        // 31 s ago is just past the interval, so the same round trip now starts the hot splash
        // from the application context.
        AdLocalCache.INSTANCE.setSplashAdShowTime(System.currentTimeMillis() - 31_000);
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        Intent hot = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelsavel.android.me.core.splash.HotSplashAdLauncherActivity", hot.getComponent().getClassName());

        // back onto the in-house interstitial after the interval: no hot splash over the ad module's own screen
        Robolectric.buildActivity(LocalInsertAdActivity.class, new Intent().putExtra(LocalInsertAdActivity.EXTRA_BEAN, "{}")).setup();
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Lets the app's threads and the main looper run, the app's clock standing, until the condition holds (at most 10 s). */
    private static boolean waitFor(BooleanSupplier condition) {
        // At most 100 rounds of idle plus a 100 ms sleep, about 10 s in all; the loop stops early
        // once the condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping; the final check still decides the
                // result.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more, so a condition met during the last sleep still returns true.
        return condition.getAsBoolean();
    }
}
