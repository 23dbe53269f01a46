// Stand-in for GroMore mediation (com.bytedance.msdk, not served): a loader that records what it is told and finds the network adapter by its class name.
package com.bytedance.msdk.adapter.ks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import java.util.function.Function;

/** Loader for Kuaishou reward-video ads. */
public class KsRewardLoader extends MediationAdLoaderBaseFunction {
    public KsRewardLoader(String adnId, Function<SparseArray<Object>, Object> gmBridge) {
        super(adnId, gmBridge);
    }

    /** Loads through the adapter's KsRewardLoadRequest.loadRewardAd. */
    public void loadAd(MediationAdSlotValueSet slot) {
        runAdapter("ks.adapter.KsRewardLoadRequest", "loadRewardAd", slot);
    }
}
