package ks.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;
import java.util.function.Function;

import util.SparseArrays;

/**
 * One loaded Kuaishou draw ad as the mediation sees it: it hands itself with its values to its bridge
 * (event 8128, the ad under 8035), and its shown and click events follow on the same bridge.
 */
public final class KsDrawAdWrapper {
    public final KsDrawLoader loader;
    public final Function<SparseArray<Object>, Object> bridge;
    public WeakReference<Context> contextRef;
    public KsDrawAd drawAd;
    public MediationAdSlotValueSet slotValueSet;
    public boolean bidding;

    public KsDrawAdWrapper(KsDrawLoader loader, Function<SparseArray<Object>, Object> bridge) {
        this.loader = loader;
        this.bridge = bridge;
    }

    public boolean isClientBidding() {
        return bidding;
    }

    public void notifyNativeValue(SparseArray<Object> values) {
        SparseArrays.putPair(8128, values, -99999987, -99999985, Void.class);
        values.put(8035, this);
        bridge.apply(values);
    }

    /** The ad's view, made in the load's context (null once that is gone); it reports the ad shown when attached. */
    public View getAdView() {
        Context context = contextRef != null ? contextRef.get() : null;
        return context != null && drawAd != null ? drawAd.getDrawView(context) : null;
    }
}
