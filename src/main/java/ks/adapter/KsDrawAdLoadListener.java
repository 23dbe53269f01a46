/*
 * Handles the result of a Kuaishou draw ad load. It wraps each returned ad, pushes its interaction
 * type, optional price and flags through a bridge into the loader, attaches an interaction
 * listener, and then reports either the list of bridges or a failure. Errors from the SDK are
 * passed straight to the loader when one is set.
 */
package ks.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class KsDrawAdLoadListener implements KsLoadManager.DrawAdListener {

    /**
     * Holder shared with the load request. A null loader turns every callback into a no-op.
     */
    public final DrawLoaderHolder loaderHolder;
    public final Context context;
    public final MediationAdSlotValueSet slotValueSet;
    /**
     * Copied into each wrapper, where it affects whether a price is pushed.
     */
    public final boolean bidding;

    public KsDrawAdLoadListener(DrawLoaderHolder h, Context context, MediationAdSlotValueSet v, boolean b) {
        this.loaderHolder = h;
        this.context = context;
        this.slotValueSet = v;
        this.bidding = b;
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> ksDrawAds) {
        DrawLoaderHolder h = loaderHolder;
        // Null entries are skipped. If none are left, control falls through to the no-ad failure
        // below. Without a loader, nothing is reported.
        if (h.drawLoader != null && ksDrawAds != null && ksDrawAds.size() != 0) {
            List<Object> list = new ArrayList<>();
            for (KsDrawAd ksDrawAd : ksDrawAds) {
                if (ksDrawAd != null) {
                    // Each ad gets its own bridge from the loader. This bridge, not the wrapper,
                    // is what goes into the success list.
                    Function<SparseArray<Object>, Object> f = h.drawLoader.getGMBridge();
                    KsDrawAdWrapper w = new KsDrawAdWrapper(h.drawLoader, f);
                    w.contextRef = new WeakReference<>(context);
                    w.drawAd = ksDrawAd;
                    w.slotValueSet = slotValueSet;
                    w.bidding = bidding;

                    SparseArray<Object> sp = new SparseArray<>();
                    // interaction type 1 is treated as an app download ad
                    sp.put(8055, w.drawAd.getInteractionType() == 1);
                    // Passes the SDK's raw interaction type through the mapper.
                    sp.put(8059, InteractionTypeMapper.convert(w.drawAd.getInteractionType()));
                    if (w.isClientBidding()) {
                        // Negative eCPM values are clamped, so -3.5 is pushed as 0.0.
                        sp.put(8016, Math.max(w.drawAd.getECPM(), 0.0));
                    }
                    sp.put(8033, true);
                    // Values are pushed before the interaction listener is attached, so the
                    // wrapper is set up before it can receive events.
                    w.notifyNativeValue(sp);
                    w.drawAd.setAdInteractionListener(new DrawAdInteractionListener(w));
                    list.add(f);
                }
            }
            if (list.size() > 0) {
                h.drawLoader.notifyAdSuccess(list);
                return;
            }
        } else if (h.drawLoader == null) {
            return;
        }
        // Reached with a non-null loader when the list was null, empty, or held only null entries.
        h.drawLoader.notifyAdFailed(80001, "请求成功，但无广告可用");
    }

    @Override
    public void onError(int code, String message) {
        DrawLoaderHolder h = loaderHolder;
        // Error code and message go through unchanged.
        if (h.drawLoader != null) {
            h.drawLoader.notifyAdFailed(code, message);
        }
    }
}
