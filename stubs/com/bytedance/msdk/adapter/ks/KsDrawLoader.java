// Stand-in for GroMore mediation (com.bytedance.msdk, not served): a loader that records what it is told and finds the network adapter by its class name.
package com.bytedance.msdk.adapter.ks;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import java.util.function.Function;

/** Loader for Kuaishou draw ads. */
public class KsDrawLoader extends MediationAdLoaderBaseFunction {
    public KsDrawLoader(String adnId, Function<SparseArray<Object>, Object> gmBridge) {
        super(adnId, gmBridge);
    }

    /** Loads through the adapter's KsDrawLoadRequest.loadDrawAd. */
    public void loadAd(Context context, MediationAdSlotValueSet slot) {
        runAdapter("ks.adapter.KsDrawLoadRequest", "loadDrawAd", context, slot);
    }
}
