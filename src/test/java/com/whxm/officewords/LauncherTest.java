/*
 * Builds the splash launcher screen under Robolectric and checks its title, ad container and
 * agreement views. It then advances the main looper past the progress animator's delay and
 * inspects the animator held by the LauncherView that Koin supplies. Koin is stopped after each
 * test so the next application start builds a fresh container.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.widget.TextView;
import app.startup.LauncherView;
import com.pelsavel.android.me.core.splash.SplashAdLauncherActivity;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void launcherShowsItsViewsAndStartsTheProgress() {
        SplashAdLauncherActivity activity = Robolectric.buildActivity(SplashAdLauncherActivity.class).setup().get();
        assertEquals("办公文档", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(activity.findViewById(R.id.splash_ad_container));
        assertNotNull(activity.findViewById(R.id.tv_agreement_id));
        QMUIProgressBar bar = activity.findViewById(R.id.progress_bar);
        LauncherView launcher = KoinJavaComponent.get(LauncherView.class);
        // While the looper has not run, no animator exists yet, so the progress does not begin
        // during setup.
        assertNull(launcher.progressAnimator);
        // the progress starts 500 ms after the view is made: 0 to 100 over 10 s, again and again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertSame(bar, launcher.progressAnimator.getTarget());
        assertEquals(10000, launcher.progressAnimator.getDuration());
        assertEquals(ValueAnimator.RESTART, launcher.progressAnimator.getRepeatMode());
    }
}
