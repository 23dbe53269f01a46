package ks.adapter;

import android.app.Activity;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.function.Function;

/**
 * One Kuaishou reward-video load, handed to the bridge before it starts. Once loaded (see
 * RewardVideoListener) it is the ad the loader is told of; shown, it reports to the bridge: shown
 * when the video starts, video complete and reward when it has played to the end, then closed.
 */
public final class RewardAdTask {
    public KsRewardLoader loader;
    public MediationAdSlotValueSet slotValueSet;
    public Function<SparseArray<Object>, Object> bridge;
    public boolean bidding;
    public KsRewardVideoAd rewardAd;

    public RewardAdTask(MediationAdSlotValueSet slotValueSet, Function<SparseArray<Object>, Object> bridge) {
        this.slotValueSet = slotValueSet;
        this.bridge = bridge;
    }

    /** Whether the loaded video can still be shown. */
    public Object computeValue() {
        return rewardAd != null && rewardAd.isAdEnable();
    }

    public void showAd(Activity activity) {
        rewardAd.showRewardVideoAd(activity);
    }
}
