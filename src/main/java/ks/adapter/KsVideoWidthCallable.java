/*
 * Returns the notifier's native ad video width, or 0 when no ad is set.
 */
package ks.adapter;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public final class KsVideoWidthCallable implements Callable {
    public final AdEventNotifier notifier;

    public KsVideoWidthCallable(AdEventNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public Object call() {
        KsNativeAd ad = notifier.nativeAd;
        return ad != null ? ad.getVideoWidth() : 0;
    }
}
