// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.gdt.base;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Base of a GDT adapter loader: built with its bidding kind, it records the last load result it is
 * told.
 */
public class MediationAdLoaderBaseFunction {
    private final boolean clientBidding;
    private final boolean multiBidding;
    /** Ad and bridge from the last notifyAdSuccess, or null. */
    public Object loadedAd;
    public Function<SparseArray<Object>, Object> loadedBridge;
    /** Code and message from the last notifyAdFailed; errorMessage is null until then. */
    public int errorCode;
    public String errorMessage;

    public MediationAdLoaderBaseFunction(boolean clientBidding, boolean multiBidding) {
        this.clientBidding = clientBidding;
        this.multiBidding = multiBidding;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public boolean isMultiBidding() {
        return multiBidding;
    }

    public void notifyAdSuccess(Object ad, Function<SparseArray<Object>, Object> bridge) {
        loadedAd = ad;
        loadedBridge = bridge;
    }

    public void notifyAdFailed(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
