// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.ks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;

import java.util.function.Function;

/** Loader for Kuaishou draw ads. */
public class KsDrawLoader extends MediationAdLoaderBaseFunction {
    public KsDrawLoader(String adnId, Function<SparseArray<Object>, Object> gmBridge) {
        super(adnId, gmBridge);
    }
}
