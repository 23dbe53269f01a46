/*
 * Turns banner and native ad SDK callbacks into SparseArray messages for the owning AdController.
 * Click, close, exposure and leave-app events go to the callback on owner.adInfo. Native loads and
 * banner receipts go to owner.callback instead, with the ad object under key 50005. Failures go to
 * AdController.notifyError. onADReceive is the one handler that replaces owner.adInfo, so the
 * other event handlers depend on what it last stored.
 */
package app.ads;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import util.SparseArrays;
import app.log.Logger;

// Forwards banner and native ad events to the owner's callbacks as SparseArray messages.
public final class AdEventListener implements UnifiedBannerADListener, NativeADUnifiedListener {
    /**
     * Read only by onNoAD, and both of its switch branches act the same, so the value does not
     * change behaviour here.
     */
    public final int adType;
    public final AdController owner;

    public AdEventListener(AdController adController, int i) {
        this.adType = i;
        this.owner = adController;
    }

    @Override
    public final void onADClicked() {
        AdInfo adInfo;
        Logger.log("onADClicked ");
        AdController adController = this.owner;
        adInfo = adController.adInfo;
        // Nothing is sent, and nothing is queued, until an AdInfo with a callback is present;
        // onADReceive replaces adInfo but sets only its bannerView.
        if (adInfo == null || adInfo.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        SparseArrays.putPair(60004, sparseArray, -99999987, -99999985, Void.class);
        adInfo.callback.apply(sparseArray);
    }

    @Override
    public final void onADClosed() {
        AdInfo adInfo;
        Logger.log("onADClosed ");
        AdController adController = this.owner;
        adInfo = adController.adInfo;
        if (adInfo == null || adInfo.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        SparseArrays.putPair(60006, sparseArray, -99999987, -99999985, Void.class);
        adInfo.callback.apply(sparseArray);
    }

    @Override
    public final void onADExposure() {
        AdInfo adInfo;
        Logger.log("onADExposure ");
        AdController adController = this.owner;
        adInfo = adController.adInfo;
        if (adInfo == null || adInfo.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        SparseArrays.putPair(60009, sparseArray, -99999987, -99999985, Void.class);
        adInfo.callback.apply(sparseArray);
    }

    @Override
    public final void onADLeftApplication() {
        AdInfo adInfo;
        Logger.log("onADLeftApplication ");
        AdController adController = this.owner;
        adInfo = adController.adInfo;
        if (adInfo == null || adInfo.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        SparseArrays.putPair(60012, sparseArray, -99999987, -99999985, Void.class);
        adInfo.callback.apply(sparseArray);
    }

    @Override
    public final void onADLoaded(List list) {
        Logger.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        AdController adController = this.owner;
        // A null or empty list, or a missing owner callback, ends the load silently, so the owner
        // gets no message for it.
        if (adController.callback == null || list == null || list.size() <= 0) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        // Same two header keys as the other handlers, here holding 60000 and null; the payload
        // goes under 50005.
        sparseArray.put(-99999987, 60000);
        sparseArray.put(-99999985, null);
        // Only the first loaded native ad is handed on.
        NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) list.get(0);
        NativeAdData nativeAdData = new NativeAdData();
        // The wrapper starts inactive and gets its own NativeAdListener bound to it before it is
        // handed on.
        nativeAdData.active = false;
        nativeAdData.listener = new NativeAdListener(nativeAdData);
        nativeAdData.nativeData = nativeUnifiedADData;
        sparseArray.put(50005, nativeAdData);
        adController.callback.apply(sparseArray);
    }

    @Override
    public final void onADReceive() {
        UnifiedBannerView unifiedBannerView;
        Logger.log("onADReceive");
        AdController adController = this.owner;
        if (adController.callback != null) {
            unifiedBannerView = adController.bannerView;
            // With no banner view, owner.adInfo keeps its previous value, possibly null, and that
            // value is what gets sent under 50005.
            if (unifiedBannerView != null) {
                AdInfo adInfo = new AdInfo();
                adInfo.bannerView = unifiedBannerView;
                this.owner.adInfo = adInfo;
            }
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, this.owner.adInfo);
            adController.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        int i = this.adType;
        AdController adController = this.owner;
        // Both branches log and report identically, so adding a type-specific path means changing
        // only one branch.
        switch (i) {
            case 0:
                Logger.log("onNoAD adError = " + adError);
                AdController.notifyError(adController, adError);
                return;
            default:
                Logger.log("onNoAD adError = " + adError);
                AdController.notifyError(adController, adError);
                return;
        }
    }
}
