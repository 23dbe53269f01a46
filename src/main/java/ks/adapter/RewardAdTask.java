package ks.adapter;

import android.app.Activity;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.function.Function;

/**
 * One Kuaishou reward-video load, handed to the bridge before it starts. Once loaded (see
 * RewardVideoListener) it is the ad the loader is told of; the mediation shows it with METHOD_SHOW,
 * and it reports to the bridge: shown when the video starts, video complete and reward when it has
 * played to the end, then closed. It exposes no values of its own.
 */
public final class RewardAdTask extends AdnAdapterBaseFunction {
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

    @Override
    public Object applyFunction(int methodId, SparseArray<Object> values, Class<?> returnType) {
        if (methodId == AdEventNotifier.METHOD_SHOW && rewardAd != null) {
            rewardAd.showRewardVideoAd((Activity) values.get(AdEventNotifier.KEY_CONTEXT));
        }
        return null;
    }

    @Override
    public SparseArray<Object> get() {
        return null;
    }
}
