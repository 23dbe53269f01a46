// Stand-in for GroMore mediation (com.bytedance.msdk, not served): a loader that records what it is told and finds the network adapter by its class name.
package com.bytedance.msdk.adapter.ks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import java.util.function.Function;

/** Loader for Kuaishou interstitial ads. */
public class KsInterstitialLoader extends MediationAdLoaderBaseFunction {
    public KsInterstitialLoader(String adnId, Function<SparseArray<Object>, Object> gmBridge) {
        super(adnId, gmBridge);
    }

    /** Loads through the adapter's KsInterstitialLoadHelper.loadAd. */
    public void loadAd(MediationAdSlotValueSet slot) {
        runAdapter("ks.adapter.KsInterstitialLoadHelper", "loadAd", slot);
    }
}
