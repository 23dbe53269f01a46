/*
 * Receives native-ad load results from the KsAdSDK load manager for one NativeAdHolder and reports
 * them to the holder's callback. Errors pass through with the SDK's code and message, while a
 * successful load wraps an ad in a NativeAdAdapter built from the holder's context and slot
 * values.
 */
package ks.adapter;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Iterator;
import java.util.List;

public final class KsNativeAdListener implements KsLoadManager.NativeAdListener {
    public final NativeAdHolder holder;

    public KsNativeAdListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(int code, String msg) {
        this.holder.callback.notifyAdFailed(code, msg);
    }

    @Override
    public final void onNativeAdLoad(List<KsNativeAd> res) {
        NativeAdHolder adHolder = this.holder;
        // A null or empty list counts as a failure with code 80001 rather than a success.
        if (res != null && !res.isEmpty()) {
            Iterator iterator = res.iterator();

            // Only the first non-null ad is delivered
            while (iterator.hasNext()) {
                KsNativeAd nativeAd = (KsNativeAd) iterator.next();
                if (nativeAd != null) {
                    NativeAdAdapter adapter = new NativeAdAdapter(adHolder, nativeAd, adHolder.context, adHolder.slotValues);
                    adHolder.callback.notifyAdSuccess(adapter, adHolder.slotValues);
                    break;
                }
            }

        } else {
            adHolder.callback.notifyAdFailed(80001, "load成功，list为空");
        }
    }
}
