package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.callback.EventBus;
import com.pelsavel.android.me.core.splash.SplashAdLauncherActivity;
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        EventBus.launchSend(splash, sent -> {
            results.add(sent);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // the send succeeds, so the splash goes on with launchMain and not with its fallback intent
        assertEquals(List.of(true), results);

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
        ViewModelStore store = new ViewModelStore();
        TabSwitchInsertAdViewModel model = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory())
                .get(TabSwitchInsertAdViewModel.class);
        model.shownInsertAds.put(1, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.shownInsertAds.get(1));

        process.setCurrentState(Lifecycle.State.CREATED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, model.shownInsertAds.size());

        store.clear();
    }
}
