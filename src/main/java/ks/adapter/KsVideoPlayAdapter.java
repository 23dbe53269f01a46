/*
 * Relays Kuaishou native video playback start, completion and error callbacks to an event notifier
 * and ignores pause, resume and ready.
 */
package ks.adapter;

import com.kwad.sdk.api.KsNativeAd;

public final class KsVideoPlayAdapter implements KsNativeAd.VideoPlayListener {
    public final AdEventNotifier notifier;

    public KsVideoPlayAdapter(AdEventNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onVideoPlayStart() {
        notifier.notifyOnVideoStart();
    }

    @Override
    public void onVideoPlayPause() {
    }

    @Override
    public void onVideoPlayResume() {
    }

    @Override
    public void onVideoPlayComplete() {
        notifier.notifyOnVideoComplete();
    }

    @Override
    public void onVideoPlayError(int errorCode, int extra) {
        // The SDK's extra value goes into the message while the error code is passed on its own,
        // so extra -38 becomes "Android MediaPlay Error Code :-38".
        String errorInfo = "Android MediaPlay Error Code :" + extra;
        notifier.notifyOnVideoError(errorCode, errorInfo);
    }

    @Override
    public void onVideoPlayReady() {
    }
}
