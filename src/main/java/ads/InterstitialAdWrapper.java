package ads;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/** One GDT interstitial load: the ad, the callback told of the load, and the loaded ad once received. */
public final class InterstitialAdWrapper {
    public UnifiedInterstitialAD interstitialAd;
    public Function<SparseArray<Object>, Object> loadCallback;
    public InterstitialAdHolder ad;
}
