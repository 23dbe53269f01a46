/*
 * Bridges one Kuaishou interstitial load to the mediation's function calls. adListener takes the
 * load result: it keeps the first non-null ad, makes the task that ad's interaction listener, sets
 * helper.loaded and gives the task itself to helper.loader as the loaded ad. The mediation then
 * calls applyFunction with METHOD_SHOW to show the kept ad, and each shown, click or dismiss
 * callback becomes one AdEventNotifier event on the bridge.
 */
package ks.adapter;

import android.app.Activity;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * One Kuaishou interstitial load: its listener reports the load to the helper's loader (the task is
 * the loaded ad); the mediation shows it with METHOD_SHOW, and the shown ad reports shown, click and
 * close to the bridge. It exposes no values of its own.
 */
public final class InterstitialAdTask extends AdnAdapterBaseFunction implements KsInterstitialAd.AdInteractionListener {
    public final KsInterstitialLoadHelper helper;
    public final MediationAdSlotValueSet slotValues;
    public final Function<SparseArray<Object>, Object> bridge;
    /**
     * Null until the load delivers a non-null ad; run and applyFunction both check it before use.
     */
    public KsInterstitialAd interstitialAd;

    public final KsLoadManager.InterstitialAdListener adListener = new KsLoadManager.InterstitialAdListener() {
        @Override
        public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
            // A null list, an empty list or one holding only nulls all fall through to the failure
            // report below.
            if (ads != null) {
                for (KsInterstitialAd ad : ads) {
                    if (ad != null) {
                        // The ad is kept and its listener set before the loader is told, so a show
                        // asked for right after success finds it and its events reach the bridge.
                        interstitialAd = ad;
                        ad.setAdInteractionListener(InterstitialAdTask.this);
                        helper.loaded = true;
                        helper.loader.notifyAdSuccess(Collections.<Object>singletonList(InterstitialAdTask.this));
                        return;
                    }
                }
            }
            // Reported as failure 80001 with a fixed message.
            helper.loader.notifyAdFailed(80001, "请求成功，但无广告可用");
        }

        @Override
        public void onError(int code, String message) {
            helper.loader.notifyAdFailed(code, message);
        }
    };

    public InterstitialAdTask(KsInterstitialLoadHelper helper, MediationAdSlotValueSet slotValues,
                              Function<SparseArray<Object>, Object> bridge) {
        this.helper = helper;
        this.slotValues = slotValues;
        this.bridge = bridge;
    }

    /** Whether the loaded ad can still be shown. */
    public Object run() {
        return interstitialAd != null && interstitialAd.isAdEnable();
    }

    @Override
    public Object applyFunction(int methodId, SparseArray<Object> values, Class<?> returnType) {
        // Any other method id, or a show before a load, does nothing and returns null.
        if (methodId == AdEventNotifier.METHOD_SHOW && interstitialAd != null) {
            interstitialAd.showInterstitialAd((Activity) values.get(AdEventNotifier.KEY_CONTEXT));
        }
        return null;
    }

    @Override
    public SparseArray<Object> get() {
        return null;
    }

    @Override
    public void onAdShow() {
        AdEventNotifier.sendEvent(bridge, AdEventNotifier.SHOWN);
    }

    @Override
    public void onAdClicked() {
        AdEventNotifier.sendEvent(bridge, AdEventNotifier.CLICKED);
    }

    @Override
    public void onPageDismiss() {
        AdEventNotifier.sendEvent(bridge, AdEventNotifier.CLOSED);
    }
}
