/*
 * Robolectric tests of the ad facade as the app starts it and its screens call it. They cover the
 * SDK start gated by privacy consent and the launch report. They also cover an interstitial flow
 * step that moves on without an ad, the VIP path, reward result codes, and list ads loaded for the
 * range where scrolling stops. The consent and started flags, along with the VIP flag, live in
 * objects that outlast one test, so they are reset around every test. waitFor, which AccountTest
 * also uses, advances the main looper and real time together so the app's worker threads can
 * finish.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import ads.load.AppHolder;
import ads.load.EventTracker;
import ads.load.FullScreenAdPresenter;
import ads.load.MediationAd;
import app.callback.FlowNode;
import app.callback.InterstitialNode;
import app.callback.WorkFlow;
import backend.LocalBackend;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.word.ui.adapter.BaseQuickAdAdapter;
import com.ralterix.android.word.ui.adapter.AdRangeScrollListener;
import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reward.RewardAd;

/** The ad facade (ads.load) as the app starts it (App: AppHolder.init) and its screens call it. */
@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {
    @Before
    public void noConsentYet() {
        // the module's state lives in objects that outlast one test's app: each test starts before the consent
        AdLocalCache.INSTANCE.setPrivacyAgree(false);
        // Marks the SDK as not started, so each test sees its own start.
        AppHolder.INSTANCE.getSdkStarted().setValue(false);
    }

    @After
    public void tearDown() {
        // Undoes the VIP flag that one test sets, so other tests get the ad paths.
        AppHolder.INSTANCE.setVip(false);
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theAdSdkStartsOnlyAfterThePrivacyConsentAndReportsTheStart() {
        LocalBackend.start();
        // Report counts are totals held by the backend, so each check compares against a count
        // read first.
        int starts = LocalBackend.adReports("start");
        // Two seconds without consent must not start the SDK.
        idleFor(2);
        assertFalse(AppHolder.INSTANCE.getSdkStarted().getValue());

        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        assertTrue(waitFor(() -> AppHolder.INSTANCE.getSdkStarted().getValue()));
        // Consent starts the SDK and exactly one more start is reported.
        assertTrue(waitFor(() -> LocalBackend.adReports("start") == starts + 1));
    }

    @Test
    public void eachStartReportsTheLaunchWithTheDevice() {
        LocalBackend.start();
        // a device has an Android id (Robolectric's has none), which stands in for the OAID here
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        int launches = LocalBackend.adReports("launch");
        // A second init call stands for a new app start.
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), AppHolder.INSTANCE.adConfig(), () -> "");
        // Exactly one more launch report must arrive.
        assertTrue(waitFor(() -> LocalBackend.adReports("launch") == launches + 1));
        // the first answer marks the device as activated
        assertTrue(waitFor(() -> AdLocalCache.INSTANCE.getActiveReported()));
    }

    @Test
    public void theStartFlowsInterstitialHandsTheFlowOnWhenThereIsNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> entered = new ArrayList<>();
        // The next step only records what it receives.
        FlowNode next = new FlowNode() {
            public boolean canEnter() { return true; }
            public void enter(WorkFlow workFlow, Object obj) { entered.add(obj); }
            public void forward(WorkFlow workFlow, Object obj) { }
        };
        InterstitialNode interstitial = new InterstitialNode(activity);
        WorkFlow flow = new WorkFlow(List.of(interstitial, next), () -> Unit.INSTANCE);
        // Makes the interstitial the flow's current step before entering it.
        flow.node = interstitial;
        // no consent yet, so the ad SDK hasn't started and the load fails
        interstitial.enter(flow, "data");
        // With no ad, the interstitial passes the same object on to the next step.
        assertTrue(waitFor(() -> entered.equals(List.of("data"))));
    }

    @Test
    public void aVipGetsTheRewardWithoutAVideoAndNoInterstitial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHolder.INSTANCE.setVip(true);
        List<String> calls = new ArrayList<>();
        // For a VIP, loading reward ad kind 2 runs the skip callback and never the result
        // callback.
        EventTracker.loadAd(2, activity, () -> { calls.add("skip"); return Unit.INSTANCE; }, code -> calls.add("result " + code));
        // Tracking event 14 for a VIP runs the continuation without showing an interstitial.
        EventTracker.track(14, activity, () -> { calls.add("after interstitial"); return Unit.INSTANCE; });
        idleFor(6);
        // After six seconds the list holds only the two callbacks, in order, with no result code.
        assertEquals(List.of("skip", "after interstitial"), calls);
    }

    @Test
    public void aWatchedRewardVideoReports200AndOneClosedEarlyReports0() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The event sequence with 60007 between the other two reports 200. The same sequence
        // without it reports 0.
        assertEquals(List.of(200), playReward(activity, 1008, 60007, 1014));
        assertEquals(List.of(0), playReward(activity, 1008, 1014));
    }

    @Test
    public void aListsAdsAreLoadedForTheLastRangeItStoppedOnWhenTwoStopsComeAtOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> applied = new ArrayList<>();
        // The adapter records each range it is asked to apply and loads nothing else.
        BaseQuickAdAdapter<Object> adapter = new BaseQuickAdAdapter<Object>(activity, android.R.layout.simple_list_item_1) {
            public void convertItem(BaseViewHolder holder, Object item) { }
            public void loadAd() { }
            public void releaseAd() { }
            public void applyRange(int start, int end, boolean visible) { applied.add(start + ".." + end); }
        };
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager rows = new LinearLayoutManager(activity);
        list.setLayoutManager(rows);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Sixty rows in a list 1000 px high, so only some rows are visible.
        BaseQuickAdAdapter.submitItems(adapter, Collections.nCopies(60, "row"));
        // Measuring and laying out by hand gives the layout manager visible positions to report.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        RecyclerView.OnScrollListener stops = new AdRangeScrollListener(adapter, list);
        // First stop at the top.
        stops.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        list.scrollBy(0, 2000);
        // Second stop after scrolling 2000 px, before the looper has run anything posted by the
        // first.
        stops.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        // The visible range is read before the looper idles, while the list is at its final
        // position.
        String last = rows.findFirstVisibleItemPosition() + ".." + rows.findLastVisibleItemPosition();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, only the last stop's range has been applied, so the first stop's pending
        // work was dropped.
        assertEquals(List.of(last), applied);
    }

    /** A reward ad whose adapter answers the show with these events; the codes reported to the caller. */
    private static List<Integer> playReward(Activity activity, int... events) {
        // Event 8128 with KEY_AD hands the ad an adapter function.
        RewardAd ad = new RewardAd();
        SparseArray<Object> handOver = new SparseArray<>();
        handOver.put(MediationAd.EVENT_ID, 8128);
        handOver.put(MediationAd.KEY_AD, new AdnAdapterBaseFunction() {
            // When the presenter shows the ad, the function replays the given events into the same
            // RewardAd in order.
            public Object applyFunction(int methodId, SparseArray<Object> values, Class<?> returnType) {
                for (int event : events) {
                    SparseArray<Object> sent = new SparseArray<>();
                    sent.put(MediationAd.EVENT_ID, event);
                    ad.apply(sent);
                }
                return null;
            }

            // The function's get answers null.
            public SparseArray<Object> get() { return null; }
        });
        ad.apply(handOver);
        List<Integer> codes = new ArrayList<>();
        // The listener collects each result code the reward reports.
        new FullScreenAdPresenter(activity).show(ad, new EventTracker.RewardResultListener(code -> codes.add(code)));
        idleFor(1);
        return codes;
    }

    private static void idleFor(int seconds) {
        // Advances only the main looper's clock, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the app's threads and the main looper run until the condition holds (at most 10 s). */
    static boolean waitFor(BooleanSupplier condition) {
        // 100 tenths gives at most 10 s.
        return waitFor(condition, 100);
    }

    /** The same, for at most this many tenths of a second. */
    static boolean waitFor(BooleanSupplier condition, int tenths) {
        // Each step advances the looper 100 ms and sleeps 100 ms in real time so worker threads
        // make progress. The loop stops early once the condition holds.
        for (int i = 0; i < tenths && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Keeps the thread's interrupt flag set instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more, so a condition that becomes true during the last
        // step still counts.
        return condition.getAsBoolean();
    }
}
