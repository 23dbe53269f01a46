package ks.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;
import java.util.function.Function;

import util.SparseArrays;

/**
 * One loaded Kuaishou draw ad as the mediation sees it: it hands itself with its values to its bridge
 * (event 8128, the ad under 8035), and its shown and click events follow on the same bridge. The
 * mediation asks for its view with METHOD_VIEW. It exposes no values of its own.
 */
public final class KsDrawAdWrapper extends AdnAdapterBaseFunction {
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

    /**
     * METHOD_VIEW: the ad's view, made in the given context or else the load's (null when neither is
     * left); it reports the ad shown when attached.
     */
    @Override
    public Object applyFunction(int methodId, SparseArray<Object> values, Class<?> returnType) {
        if (methodId != AdEventNotifier.METHOD_VIEW || drawAd == null) {
            return null;
        }
        Context context = (Context) values.get(AdEventNotifier.KEY_CONTEXT);
        if (context == null && contextRef != null) {
            context = contextRef.get();
        }
        return context != null ? drawAd.getDrawView(context) : null;
    }

    @Override
    public SparseArray<Object> get() {
        return null;
    }
}
