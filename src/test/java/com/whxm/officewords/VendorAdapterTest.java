/*
 * Exercises the reward, interstitial and draw ad loaders of the mediation adapter under
 * Robolectric. Loaders built with bridge report each event to it as a SparseArray. bridge records
 * the value under key -99999987 into events and keeps the whole array in payloads, so tests
 * compare code sequences and read values by key. ask imitates a mediation request on a loaded ad
 * by passing the context under KEY_CONTEXT to applyFunction. Loads finish through posted
 * callbacks, so tests idle the main looper before reading results.
 */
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
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import ads.load.EventTracker;
import ads.load.FullScreenAdPresenter;
import ks.adapter.AdEventNotifier;
import ks.adapter.DrawLoaderHolder;
import ks.adapter.InterstitialAdTask;
import ks.adapter.KsDrawAdLoadListener;
import ks.adapter.KsDrawAdWrapper;
import reward.RewardAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VendorAdapterTest {
    /**
     * Event codes in arrival order, one for each bridge call.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * The matching whole value arrays, at the same index as in events.
     */
    private final List<SparseArray<Object>> payloads = new ArrayList<>();
    /**
     * Returns null to the loader on every call.
     */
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
        // Every slot gets the same 320 × 480 size and user; only the id varies.
        return new MediationAdSlotValueSet(id, 320, 480, 1, "user-1", null);
    }

    /** What the mediation asks of a loaded ad: METHOD_SHOW or METHOD_VIEW, with the context. */
    private static Object ask(AdnAdapterBaseFunction ad, int method, Context context) {
        // A fresh array for each call, holding just the context.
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
        RewardAd ad = new RewardAd();
        // This loader reports into the RewardAd instead of the bridge, and the presenter then
        // shows that same ad.
        new KsRewardLoader("1001", ad).loadAd(slot("1001"));
        idle();
        List<Integer> codes = new ArrayList<>();
        new FullScreenAdPresenter(activity).show(ad, new EventTracker.RewardResultListener(code -> codes.add(code)));
        // Time is advanced in two steps around KsRewardVideoAd.PLAY_MILLIS, so a reward sent
        // before the end would show up after the first step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsRewardVideoAd.PLAY_MILLIS - 1000));
        assertTrue(codes.isEmpty()); // still playing: no reward, not closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Exactly one code, 200, arrives once play has finished.
        assertEquals(Arrays.asList(200), codes);
    }

    @Test
    public void aFailedLoadReportsNoAdOrTheSdksErrorToTheLoader() {
        KsRewardLoader badId = new KsRewardLoader("not-a-number", bridge);
        // The id check fails without a looper idle, so the error is asserted straight away.
        badId.loadAd(slot("not-a-number"));
        assertEquals(80001, badId.errorCode);
        assertEquals(Arrays.asList(60001), events); // no request was made

        // The forced failure's code and message reach the loader unchanged, and loadedAds stays
        // null.
        KsLoadManager.failNextLoad(40003, "no fill");
        KsInterstitialLoader loader = new KsInterstitialLoader("1002", bridge);
        loader.loadAd(slot("1002"));
        idle();
        assertEquals(40003, loader.errorCode);
        assertEquals("no fill", loader.errorMessage);
        assertNull(loader.loadedAds);
    }

    @Test
    public void aShownInterstitialReportsShownThenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsInterstitialLoader loader = new KsInterstitialLoader("1002", bridge);
        loader.loadAd(slot("1002"));
        idle();
        InterstitialAdTask task = (InterstitialAdTask) loader.loadedAds.get(0);
        // run gives TRUE while the ad has not been shown and FALSE after the show.
        assertEquals(Boolean.TRUE, task.run());
        ask(task, AdEventNotifier.METHOD_SHOW, activity);
        idle();
        // 60000 after the load, then 1008 and 1014 in that order after the show.
        assertEquals(Arrays.asList(60000, 1008, 1014), events);
        assertEquals(Boolean.FALSE, task.run()); // shown once
    }

    @Test
    public void aLoadedDrawAdGoesToTheBridgeWithItsValuesAndReportsShownWhenItsViewIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsDrawLoader loader = new KsDrawLoader("1003", bridge);
        loader.loadAd(activity, slot("1003"));
        idle();
        // Here 8128 comes before 60000, and loadedAds holds the bridge itself, so the ad's details
        // reach the test only through payloads.
        assertEquals(Arrays.asList(8128, 60000), events);
        assertSame(bridge, loader.loadedAds.get(0));
        SparseArray<Object> values = payloads.get(0);
        assertEquals(Boolean.FALSE, values.get(8055)); // not an app download
        assertEquals(-1, values.get(8059));
        // The wrapped ad sits under key 8035 of the first payload.
        KsDrawAdWrapper ad = (KsDrawAdWrapper) values.get(8035);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Adding the returned view to the shown container is enough to add 1008, with no looper
        // idle in between.
        container.addView((View) ask(ad, AdEventNotifier.METHOD_VIEW, activity));
        assertEquals(Arrays.asList(8128, 60000, 1008), events);

        // Ads that come for a holder whose loader has gone are dropped.
        new KsDrawAdLoadListener(new DrawLoaderHolder(), activity, slot("1003"), false).onDrawAdLoad(List.of(new KsDrawAd()));
        assertEquals(3, events.size());
    }
}
