package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import app.startup.LauncherView;
import com.pelsavel.android.me.core.splash.SplashAdLauncherActivity;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import java.time.Duration;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsItsViewsAndRunsTheProgress() {
        SplashAdLauncherActivity activity = Robolectric.buildActivity(SplashAdLauncherActivity.class).setup().get();
        assertEquals("办公文档", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(activity.findViewById(R.id.splash_ad_container));
        assertNotNull(activity.findViewById(R.id.tv_agreement_id));
        assertTrue(activity.findViewById(R.id.progress_bar) instanceof QMUIProgressBar);
        LauncherView launcher = GlobalContext.get().get(LauncherView.class);
        assertNull(launcher.progressAnimator);
        // the progress starts 500 ms after the view is made and runs from 0 to 100 over 10 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int value = (Integer) launcher.progressAnimator.getAnimatedValue();
        assertTrue("progress " + value, launcher.progressAnimator.isRunning() && value >= 40 && value < 50);
    }
}
