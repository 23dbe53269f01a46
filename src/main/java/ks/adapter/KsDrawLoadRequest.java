/*
 * Starts a Kuaishou draw ad load. It parses the slot's network ID into a placement ID, builds a
 * scene from the slot's size and ad count, and hands the SDK a listener that shares a holder with
 * this loader. Failures at any step are reported through the loader's failure callback.
 */
package ks.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public final class KsDrawLoadRequest {
    public final KsDrawLoader loader;
    /**
     * Set by the caller before loadDrawAd; the listener takes the value that is current when the
     * load starts.
     */
    public boolean bidding;

    public KsDrawLoadRequest(KsDrawLoader loader) {
        this.loader = loader;
    }

    public final void loadDrawAd(Context context, MediationAdSlotValueSet slotValueSet) {
        KsDrawLoader loader = this.loader;
        long placementId;
        try {
            // A null or non-numeric ID throws, so the load ends with a failure and the SDK is
            // never called.
            placementId = Long.valueOf(slotValueSet.getADNId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位ID不合法");
            return;
        }
// 创建视屏广告位
        KsScene s = new KsScene.Builder(placementId).height(slotValueSet.getHeight())
                .width(slotValueSet.getWidth())
                .adNum(slotValueSet.getAdCount())
                .build();
        KsLoadManager l = KsAdSDK.getLoadManager();
        // A fresh holder is made for each load and passed to the listener, which reads the loader
        // from it.
        DrawLoaderHolder h = new DrawLoaderHolder();
        h.drawLoader = loader;
        if (l != null) l.loadDrawAd(s, new KsDrawAdLoadListener(h, context, slotValueSet, bidding));
        else if (loader != null) {
            loader.notifyAdFailed(80001, "loadManager is null can not load ads");
        }
    }

}
