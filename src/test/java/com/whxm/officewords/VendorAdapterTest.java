package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.msdk.adapter.ks.KsInterstitialLoader;
import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import ks.adapter.AdEventNotifier;
import ks.adapter.InterstitialAdTask;
import ks.adapter.KsDrawAdWrapper;
import ks.adapter.KsDrawLoadRequest;
import ks.adapter.KsInterstitialLoadHelper;
import ks.adapter.KsRewardLoadRequest;
import ks.adapter.RewardAdTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VendorAdapterTest {
    private final List<Integer> events = new ArrayList<>();
    private final List<SparseArray<Object>> payloads = new ArrayList<>();
    private final Function<SparseArray<Object>, Object> bridge = values -> {
        events.add((Integer) values.get(-99999987));
        payloads.add(values);
        return null;
    };

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static MediationAdSlotValueSet slot(String id) {
        return new MediationAdSlotValueSet(id, 320, 480, 1, "user-1", null);
    }

    /** What the mediation asks of a loaded ad: METHOD_SHOW or METHOD_VIEW, with the context. */
    private static Object ask(AdnAdapterBaseFunction ad, int method, Context context) {
        SparseArray<Object> values = new SparseArray<>();
        values.put(AdEventNotifier.KEY_CONTEXT, context);
        return ad.applyFunction(method, values, Object.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRewardVideoReportsItsRewardOnlyOnceItHasPlayedToTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsRewardLoader loader = new KsRewardLoader("1001", bridge);
        new KsRewardLoadRequest(loader).loadRewardAd(slot("1001"));
        idle();
        RewardAdTask task = (RewardAdTask) loader.loadedAds.get(0);
        assertEquals(Arrays.asList(8128), events); // the task went to the bridge before the load
        ask(task, AdEventNotifier.METHOD_SHOW, activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsRewardVideoAd.PLAY_MILLIS - 1000));
        assertEquals(Arrays.asList(8128, 1008), events); // playing: shown, no reward yet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList(8128, 1008, 60005, 60007, 1014), events);
    }

    @Test
    public void aFailedLoadReportsNoAdOrTheSdksErrorToTheLoader() {
        KsRewardLoader badId = new KsRewardLoader("not-a-number", bridge);
        new KsRewardLoadRequest(badId).loadRewardAd(slot("not-a-number"));
        assertEquals(80001, badId.errorCode);
        assertTrue(events.isEmpty()); // no request was made

        KsLoadManager.failNextLoad(40003, "no fill");
        KsInterstitialLoader loader = new KsInterstitialLoader("1002", bridge);
        new KsInterstitialLoadHelper(loader).loadAd(slot("1002"));
        idle();
        assertEquals(40003, loader.errorCode);
        assertEquals("no fill", loader.errorMessage);
        assertNull(loader.loadedAds);
    }

    @Test
    public void aShownInterstitialReportsShownThenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsInterstitialLoader loader = new KsInterstitialLoader("1002", bridge);
        KsInterstitialLoadHelper helper = new KsInterstitialLoadHelper(loader);
        helper.loadAd(slot("1002"));
        idle();
        assertTrue(helper.loaded);
        InterstitialAdTask task = (InterstitialAdTask) loader.loadedAds.get(0);
        assertEquals(Boolean.TRUE, task.run());
        ask(task, AdEventNotifier.METHOD_SHOW, activity);
        idle();
        assertEquals(Arrays.asList(1008, 1014), events);
        assertEquals(Boolean.FALSE, task.run()); // shown once
    }

    @Test
    public void aLoadedDrawAdGoesToTheBridgeWithItsValuesAndReportsShownWhenItsViewIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsDrawLoader loader = new KsDrawLoader("1003", bridge);
        new KsDrawLoadRequest(loader).loadDrawAd(activity, slot("1003"));
        idle();
        assertEquals(Arrays.asList(8128), events);
        assertSame(bridge, loader.loadedAds.get(0));
        SparseArray<Object> values = payloads.get(0);
        assertEquals(Boolean.FALSE, values.get(8055)); // not an app download
        assertEquals(-1, values.get(8059));
        KsDrawAdWrapper ad = (KsDrawAdWrapper) values.get(8035);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView((View) ask(ad, AdEventNotifier.METHOD_VIEW, activity));
        assertEquals(Arrays.asList(8128, 1008), events);
    }
}
