package app.ads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/**
 * A loaded GDT native ad as the mediation gets it (under 50005): the ad, its event listener, the
 * callback its events go to, and whether it has been shown (active).
 */
public final class NativeAdData {
    public boolean active;
    public NativeAdListener listener;
    public NativeUnifiedADData nativeData;
    public Function<SparseArray<Object>, Object> callback;
}
