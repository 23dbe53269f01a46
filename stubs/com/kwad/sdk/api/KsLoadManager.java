// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Loads ads; results reach the listener on the main thread: one blank ad, or the error that a
 * test's own call to failNextLoad set for the next load.
 */
public class KsLoadManager {
    private static Integer nextErrorCode;
    private static String nextErrorMessage;

    /** Only a test calls this: the next load answers onError(code, message) instead of an ad. */
    public static void failNextLoad(int code, String message) {
        nextErrorCode = code;
        nextErrorMessage = message;
    }

    private static void answer(Runnable onAd, ErrorListener listener) {
        Integer code = nextErrorCode;
        String message = nextErrorMessage;
        nextErrorCode = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != null) listener.onError(code, message);
            else onAd.run();
        });
    }

    /** A draw-ad load succeeds with one blank ad. */
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(() -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd())), listener);
    }

    /** An interstitial load succeeds with one blank ad. */
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(() -> listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd())), listener);
    }

    /** A reward-video load succeeds with one blank video. */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(() -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())), listener);
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
