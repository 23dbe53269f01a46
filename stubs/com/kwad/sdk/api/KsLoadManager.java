// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/** Loads ads; results reach the listener on the main thread. */
public class KsLoadManager {

    /** A draw-ad load succeeds with one blank ad. */
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd())));
    }

    /** The interstitial listener has no callbacks the app uses, so nothing is reported. */
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
    }

    /** The reward-video listener has no callbacks the app uses, so nothing is reported. */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);

        void onError(int code, String message);
    }

    public interface NativeAdListener {
        void onNativeAdLoad(List<KsNativeAd> ads);

        void onError(int code, String message);
    }

    public interface InterstitialAdListener {
    }

    public interface RewardVideoAdListener {
    }
}
