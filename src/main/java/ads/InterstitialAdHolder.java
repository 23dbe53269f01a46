package ads;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/** A loaded GDT interstitial as the mediation gets it (under 50005): the ad, and the callback its events go to. */
public final class InterstitialAdHolder {
    public UnifiedInterstitialAD interstitialAd;
    public Function<SparseArray<Object>, Object> eventCallback;
}
