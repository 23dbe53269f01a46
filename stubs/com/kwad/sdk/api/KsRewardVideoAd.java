// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A blank reward video: shown once, it starts playing, plays PLAY_MILLIS of main-thread time,
 * reports its end and the reward, then closes.
 */
public class KsRewardVideoAd {
    public static final long PLAY_MILLIS = 15_000L;
    private RewardAdInteractionListener listener;
    private boolean shown;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public int getECPM() {
        return 0;
    }

    public void showRewardVideoAd(Activity activity) {
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onVideoPlayStart();
        });
        main.postDelayed(() -> {
            if (listener == null) return;
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        }, PLAY_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onAdClicked();

        void onVideoPlayEnd();

        void onRewardVerify();

        void onPageDismiss();
    }
}
