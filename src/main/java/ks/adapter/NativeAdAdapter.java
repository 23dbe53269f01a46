package ks.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

/** A loaded Kuaishou native ad handed to the mediation; its events go to its loader's bridge. */
public final class NativeAdAdapter extends AdEventNotifier {
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public NativeAdAdapter(NativeAdHolder holder, KsNativeAd nativeAd, Context context, MediationAdSlotValueSet slotValues) {
        this.nativeAd = nativeAd;
        this.bridge = holder.callback.getGMBridge();
        this.context = context;
        this.slotValues = slotValues;
    }
}
