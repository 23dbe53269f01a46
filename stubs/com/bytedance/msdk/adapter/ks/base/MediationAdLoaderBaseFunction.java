// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.ks.base;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Base of an adapter loader: built with its placement id and the mediation bridge, it records the
 * last load result it is told.
 */
public class MediationAdLoaderBaseFunction {
    private final String adnId;
    private final Function<SparseArray<Object>, Object> gmBridge;
    /** Ads from the last notifyAdSuccess, or null. */
    public List<Object> loadedAds;
    /** What the last single-ad notifyAdSuccess was told along with the ad. */
    public Object loadedWith;
    /** Code and message from the last notifyAdFailed; errorMessage is null until then. */
    public int errorCode;
    public String errorMessage;

    public MediationAdLoaderBaseFunction(String adnId, Function<SparseArray<Object>, Object> gmBridge) {
        this.adnId = adnId;
        this.gmBridge = gmBridge;
    }

    public String getAdnId() {
        return adnId;
    }

    public Function<SparseArray<Object>, Object> getGMBridge() {
        return gmBridge;
    }

    public void notifyAdSuccess(List<Object> ads) {
        loadedAds = ads;
    }

    /** One ad, told with the bridge or slot values that go with it; recorded as the only loaded ad. */
    public void notifyAdSuccess(Object ad, Object with) {
        notifyAdSuccess(Collections.singletonList(ad));
        loadedWith = with;
    }

    public void notifyAdFailed(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
