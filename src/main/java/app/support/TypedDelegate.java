/*
 * Acts as one multi-purpose adapter: the int type picks what target holds and which interface
 * methods make sense for that instance. Ad SDK callbacks cast target to the matching holder and
 * pass each event on as a SparseArray payload, either to the holder's load or event callback or,
 * for mediation holders, to the adapter's notify methods. Other roles read a Gson field for the
 * JSON contexts, look up CFF char strings, pad views for window insets, reset pop animations by
 * reflection, build bit-code decoding trees, correct Reed-Solomon codewords and list font files on
 * disk. No method checks type against target, so each caller must pair the constructor's type with
 * the methods it calls.
 */
package app.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import arch.Hook;
import arch.ReflectionUtils;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ads.AdErrorWrapper;
import ads.AdEventHolder;
import ads.AdListenerAdapter;
import ads.BannerAdHolder;
import ads.GdtNativeAdItem;
import ads.InterstitialAdHolder;
import ads.InterstitialAdWrapper;
import ads.NativeAdHolder;
import ads.NativeAdItem;
import ads.NativeExpressHolder;
import ads.NativeItemListener;
import ads.RewardAdHolder;
import ads.RewardAdItem;
import ads.RewardVideoHolder;

import events.Emitter;

import mediation.FeedAdWrapper;
import mediation.GMAdHolder;
import mediation.InitHolder;
import mediation.SplashAdWrapper;

import com.tom_roush.fontbox.cff.CFFCIDFont;
import com.tom_roush.fontbox.cff.CFFType1Font;
import com.tom_roush.fontbox.cff.Type1CharString;
import com.tom_roush.fontbox.type1.Type1CharStringReader;

import common.Callback;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper.InsetHandler;
import com.tom_roush.fontbox.util.autodetect.WindowsFontDirFinder;
import observers.Observer;

import fax.TreeNode;
import algebra.GfPoly;
import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonException;

import com.tom_roush.fontbox.util.autodetect.FontDirFinder;
import com.tom_roush.fontbox.util.autodetect.AndroidFontDirFinder;
import com.tom_roush.fontbox.util.autodetect.MacFontDirFinder;
import com.tom_roush.fontbox.util.autodetect.OS400FontDirFinder;
import com.tom_roush.fontbox.util.autodetect.UnixFontDirFinder;
import hosts.DelegateHost;
import hosts.DelegateOwner;
import config.Defaults;
import app.log.Logger;
import util.SparseArrays;

public final class TypedDelegate
        implements JsonSerializationContext, JsonDeserializationContext, NativeExpressMediaListener, NativeADUnifiedListener,
        UnifiedInterstitialADListener, RewardVideoADListener, Hook, OnApplyWindowInsetsListener, Callback, Emitter, InsetHandler,
        Observer, Type1CharStringReader, NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener {
    // Selects which role this instance plays; the target's type depends on it.
    public int type;
    /**
     * Role-specific object that every callback casts to the class its type expects; if type and
     * target's class don't match, the cast throws ClassCastException.
     */
    public Object target;

    /**
     * Stores obj as given, so the caller must pass a type whose branches cast target to obj's
     * class.
     */
    public TypedDelegate(Object obj, int _type) {
        this.type = _type;
        target = obj;
    }

    /**
     * Builds target from the type alone: 14 gets an empty HashMap for clearCache, 19 leaves target
     * null so loadFontFiles can choose a finder, 20 gets a fresh TreeNode root for the
     * tree-building methods, and any other value shares Defaults.VALUE.
     */
    public TypedDelegate(int _type) {
        this.type = _type;
        switch (_type) {
            case 14:
                target = new HashMap<>();
                return;
            case 19:
                target = null;
                return;
            case 20:
                target = new TreeNode();
                return;
            default:
                target = Defaults.VALUE;
                return;
        }
    }

    /**
     * Type 1 goes with serialize and deserialize, which read the adapter's gson field on every
     * call.
     */
    public TypedDelegate(TreeTypeAdapter treeTypeAdapter) {
        this((Object) treeTypeAdapter, 1);
    }

    /**
     * Type 18 makes getType1CharString look up glyphs by name in this Type 1 font.
     */
    public TypedDelegate(CFFType1Font manager) {
        this((Object) manager, 18);
    }

    /**
     * Type 17 makes getType1CharString use this CID-keyed font.
     */
    public TypedDelegate(CFFCIDFont lookup) {
        this((Object) lookup, 17);
    }

    public TypedDelegate(DelegateHost factory) {
        this((Object) factory, 23);
    }

    public TypedDelegate(DelegateOwner factory) {
        this((Object) factory, 22);
    }

    /**
     * Defaults to type 20, so target starts as an empty decoding-tree root.
     */
    public TypedDelegate() {
        this(20);
    }

    /**
     * Reward-video close: target must be a RewardAdHolder. The event goes to the loaded ad's
     * eventCallback, so nothing is sent before holder.ad exists or while no callback is set.
     */
    @Override
    public final void onADClose() {
        Logger.log("adn onADClose");
        RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
        if (!(aDNativeAppSet.ad == null || aDNativeAppSet.ad.eventCallback == null)) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            SparseArrays.putPair(60006, sparseArray, -99999987, -99999985, Void.class);
            aDNativeAppSet.ad.eventCallback.apply(sparseArray);
        }
    }

    /**
     * Same reward-holder path as onADClose, with code 60002. The two header slots are filled
     * through SparseArrays.putPair instead of the explicit puts used elsewhere.
     */
    @Override
    public final void onADShow() {
        Logger.log("adn onADShow");
        RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
        if (!(aDNativeAppSet.ad == null || aDNativeAppSet.ad.eventCallback == null)) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            SparseArrays.putPair(60002, sparseArray, -99999987, -99999985, Void.class);
            aDNativeAppSet.ad.eventCallback.apply(sparseArray);
        }
    }

    /**
     * Reward click with code 60004, skipped when either the ad or its eventCallback is null.
     */
    @Override
    public final void onADClick() {
        Logger.log("adn onADClick");
        RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
        if (!(aDNativeAppSet.ad == null || aDNativeAppSet.ad.eventCallback == null)) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            SparseArrays.putPair(60004, sparseArray, -99999987, -99999985, Void.class);
            aDNativeAppSet.ad.eventCallback.apply(sparseArray);
        }
    }

    /**
     * Load success goes to loadCallback rather than the ad's eventCallback, because no caller can
     * hold the ad yet. ensureAd runs first, so holder.ad is read only after it returns and is then
     * placed under 50005.
     */
    @Override
    public final void onADLoad() {
        Logger.log("adn onADLoad");
        RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
        if (aDNativeAppSet.loadCallback != null) {
            aDNativeAppSet.ensureAd();
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, Integer.valueOf(60000));
            // Load results put null in the second header slot, while the event payloads in this
            // class put Void.class there.
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, aDNativeAppSet.ad);
            aDNativeAppSet.loadCallback.apply(sparseArray);
        }
    }

    /**
     * A null list produces no callback at all, neither success nor failure. An empty list is
     * reported with an empty list under 50015. Each item is wrapped with cached false and a
     * listener bound to its wrapper. Type 5 builds NativeAdItem for the express holder; every
     * other type builds GdtNativeAdItem for NativeAdHolder.
     */
    @Override
    public final void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDatas) {
        switch (this.type) {
            case 5:
                Logger.log("onADLoaded native list = " + nativeUnifiedADDatas + " list.size = " + (nativeUnifiedADDatas != null ? nativeUnifiedADDatas.size() : 0));
                NativeExpressHolder aDNativeExpressHolder = (NativeExpressHolder) this.target;
                // A null list ends here silently. A listener waiting on loadCallback gets neither
                // success nor failure from this call.
                if (aDNativeExpressHolder.loadCallback != null && nativeUnifiedADDatas != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60000));
                    sparseArray.put(-99999985, null);
                    // The list is sized to the input. Three ad items, for example, give three
                    // wrapped items in the same order.
                    List<NativeAdItem> arrayList = new ArrayList<>(nativeUnifiedADDatas.size());
                    for (NativeUnifiedADData item : nativeUnifiedADDatas) {
                        NativeAdItem aDNativeExpressItem = new NativeAdItem();
                        aDNativeExpressItem.cached = false;
                        aDNativeExpressItem.eventListener = new NativeItemListener(aDNativeExpressItem);
                        aDNativeExpressItem.originItem = item;
                        arrayList.add(aDNativeExpressItem);
                    }
                    sparseArray.put(50015, arrayList);
                    aDNativeExpressHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
            default:
                Logger.log("onADLoaded native list = " + nativeUnifiedADDatas + " list.size = " + (nativeUnifiedADDatas != null ? nativeUnifiedADDatas.size() : 0));
                NativeAdHolder aDNativeAppSet = (NativeAdHolder) this.target;
                // Same guard as the express branch. Here the status entries are added after the
                // list, and since SparseArray keys are independent the payload comes out the same.
                if (aDNativeAppSet.loadCallback != null && nativeUnifiedADDatas != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    List<GdtNativeAdItem> arrayList2 = new ArrayList<>(nativeUnifiedADDatas.size());
                    for (NativeUnifiedADData item2 : nativeUnifiedADDatas) {
                        GdtNativeAdItem aDAppSet = new GdtNativeAdItem();
                        aDAppSet.cached = false;
                        aDAppSet.eventListener = new AdListenerAdapter(aDAppSet);
                        aDAppSet.originItem = item2;
                        arrayList2.add(aDAppSet);
                    }
                    sparseArray2.put(50015, arrayList2);
                    sparseArray2.put(-99999987, Integer.valueOf(60000));
                    sparseArray2.put(-99999985, null);
                    aDNativeAppSet.loadCallback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        // Failure routing by type: 5 native express, 6 banner and 7 interstitial report 60001 with
        // a wrapped error through loadCallback, 9 uses NativeAdHolder.handleNoAd, and every other
        // type is a mediation GMAdHolder.
        switch (this.type) {
            case 5:
                Logger.log("onNoAD adError = " + adError);
                NativeExpressHolder aDNativeExpressHolder = (NativeExpressHolder) this.target;
                if (aDNativeExpressHolder.loadCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60001));
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    aDNativeExpressHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
            case 6:
                Logger.log("adnOnError adError = " + adError);
                BannerAdHolder oPPOHolder = (BannerAdHolder) this.target;
                if (oPPOHolder.loadCallback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, Integer.valueOf(60001));
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50006, new AdErrorWrapper(adError));
                    oPPOHolder.loadCallback.apply(sparseArray2);
                    return;
                }
                return;
            case 7:
                Logger.log("adnOnError adError = " + adError);
                InterstitialAdWrapper oPPOHolder2 = (InterstitialAdWrapper) this.target;
                if (oPPOHolder2.loadCallback != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    sparseArray3.put(-99999987, Integer.valueOf(60001));
                    sparseArray3.put(-99999985, null);
                    sparseArray3.put(50006, new AdErrorWrapper(adError));
                    oPPOHolder2.loadCallback.apply(sparseArray3);
                    return;
                }
                return;
            case 9:
                Logger.log("onNoAD adError = " + adError);
                NativeAdHolder.handleNoAd((NativeAdHolder) this.target, adError);
                return;
            default:
                GMAdHolder gMAdHolder = (GMAdHolder) this.target;
                // notified is shared with onADReceive, so only the first of failure or success
                // reaches the adapter. A later callback of either kind is dropped.
                if (!gMAdHolder.notified) {
                    gMAdHolder.notified = true;
                    // A null adError is still reported, with code -1 and a fixed message, so the
                    // adapter always gets a failure call.
                    gMAdHolder.loader.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onADOpened() {
        // Type 6 ignores opens. Every other type treats target as an InterstitialAdWrapper and
        // reports to the inner ad holder, which stays null until onADReceive creates it.
        switch (this.type) {
            case 6:
                return;
            default:
                Logger.log("onADOpened");
                InterstitialAdHolder oPPOHolder = ((InterstitialAdWrapper) this.target).ad;
                if (oPPOHolder != null && oPPOHolder.eventCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    SparseArrays.putPair(60011, sparseArray, -99999987, -99999985, Void.class);
                    oPPOHolder.eventCallback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onADExposure() {
        // Exposure goes to the banner or interstitial ad holder's eventCallback with code 60009.
        // Every other type sends code 1008 to the mediation holder's mGMAd instead.
        switch (this.type) {
            case 6:
                Logger.log("onADExposure");
                AdEventHolder adEventHolder = ((BannerAdHolder) this.target).ad;
                if (adEventHolder != null && adEventHolder.eventCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60009));
                    sparseArray.put(-99999985, Void.class);
                    adEventHolder.eventCallback.apply(sparseArray);
                    return;
                }
                return;
            case 7:
                Logger.log("onADExposure");
                InterstitialAdHolder oPPOHolder2 = ((InterstitialAdWrapper) this.target).ad;
                if (oPPOHolder2 != null && oPPOHolder2.eventCallback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, Integer.valueOf(60009));
                    sparseArray2.put(-99999985, Void.class);
                    oPPOHolder2.eventCallback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                GMAdHolder gMAdHolder = (GMAdHolder) this.target;
                // Mediation events need mGMAd. Before it is set, exposures are dropped instead of
                // queued.
                if (gMAdHolder.mGMAd != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    SparseArrays.putPair(1008, sparseArray3, -99999987, -99999985, Void.class);
                    gMAdHolder.mGMAd.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onADClosed() {
        // Close follows the onADExposure routing: code 60006 for banner and interstitial, code
        // 1014 for mediation holders.
        switch (this.type) {
            case 6:
                Logger.log("onADClose");
                AdEventHolder adEventHolder = ((BannerAdHolder) this.target).ad;
                if (adEventHolder != null && adEventHolder.eventCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60006));
                    sparseArray.put(-99999985, Void.class);
                    adEventHolder.eventCallback.apply(sparseArray);
                    return;
                }
                return;
            case 7:
                Logger.log("onADClose");
                InterstitialAdHolder oPPOHolder = ((InterstitialAdWrapper) this.target).ad;
                if (oPPOHolder != null && oPPOHolder.eventCallback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, Integer.valueOf(60006));
                    sparseArray2.put(-99999985, Void.class);
                    oPPOHolder.eventCallback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                GMAdHolder gMAdHolder = (GMAdHolder) this.target;
                if (gMAdHolder.mGMAd != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    SparseArrays.putPair(1014, sparseArray3, -99999987, -99999985, Void.class);
                    gMAdHolder.mGMAd.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onADLeftApplication() {
        // Type 6 ignores this event. Type 7 reports 60012 on the interstitial holder, and other
        // types send 1016 to the mediation mGMAd.
        switch (this.type) {
            case 6:
                return;
            case 7:
                Logger.log("onADLeftApplication");
                InterstitialAdHolder oPPOHolder = ((InterstitialAdWrapper) this.target).ad;
                if (oPPOHolder != null && oPPOHolder.eventCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    SparseArrays.putPair(60012, sparseArray, -99999987, -99999985, Void.class);
                    oPPOHolder.eventCallback.apply(sparseArray);
                    return;
                }
                return;
            default:
                GMAdHolder gMAdHolder = (GMAdHolder) this.target;
                if (gMAdHolder.mGMAd != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    SparseArrays.putPair(1016, sparseArray2, -99999987, -99999985, Void.class);
                    gMAdHolder.mGMAd.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoCached() {
        // Video cached counts as a load result (60003) for banners and reward holders, so it goes
        // to loadCallback after ensureAd. Type 7 does nothing.
        switch (this.type) {
            case 6:
                Logger.log("adn onVideoCached");
                BannerAdHolder oPPOHolder = (BannerAdHolder) this.target;
                if (oPPOHolder.loadCallback != null) {
                    oPPOHolder.ensureAd();
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60003));
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, oPPOHolder.ad);
                    oPPOHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
            case 7:
                return;
            default:
                Logger.log("adn onVideoCached");
                RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
                if (aDNativeAppSet.loadCallback != null) {
                    aDNativeAppSet.ensureAd();
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, Integer.valueOf(60003));
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, aDNativeAppSet.ad);
                    aDNativeAppSet.loadCallback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoComplete() {
        // Reward playback completion, code 60005, sent on the loaded ad's eventCallback.
        Logger.log("adn onVideoComplete");
        RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
        if (!(aDNativeAppSet.ad == null || aDNativeAppSet.ad.eventCallback == null)) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            SparseArrays.putPair(60005, sparseArray, -99999987, -99999985, Void.class);
            aDNativeAppSet.ad.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onError(AdError adError) {
        // Reward load failure: reports 60001 with the error wrapped under 50006 through
        // loadCallback, not the ad's eventCallback.
        Logger.log("adnOnError adError = " + adError);
        RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
        if (aDNativeAppSet.loadCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, Integer.valueOf(60001));
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            aDNativeAppSet.loadCallback.apply(sparseArray);
        }
    }

    /**
     * Express video lifecycle callbacks up to onVideoPageClose are no-ops, except complete and
     * error.
     */
    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // Type 4 ignores completion. Other types treat target as a RewardVideoHolder and report
        // 60005 through loadCallback, because this holder exposes no separate event callback here.
        switch (this.type) {
            case 4:
                return;
            default:
                Logger.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
                RewardVideoHolder oPPOHolder = (RewardVideoHolder) this.target;
                if (oPPOHolder.loadCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    SparseArrays.putPair(60005, sparseArray, -99999987, -99999985, Void.class);
                    oPPOHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // Video error on a RewardVideoHolder: code 60010 with Void.class in the second slot and
        // the wrapped error under 50006, sent through loadCallback.
        switch (this.type) {
            case 4:
                return;
            default:
                Logger.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
                RewardVideoHolder oPPOHolder = (RewardVideoHolder) this.target;
                if (oPPOHolder.loadCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60010));
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    oPPOHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onButtonClick(int button) {
        // Dialog button clicks go to the init config's callback. Both the config and its callback
        // must be non-null, or the click is dropped.
        InitHolder initHolder = (InitHolder) this.target;
        if (initHolder.config != null && initHolder.config.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            SparseArrays.putPair(8212, sparseArray, -99999987, -99999985, Void.class);
            // The clicked button number travels under 8095 next to the 8212 header, so the
            // receiver can tell which button it was.
            sparseArray.put(8095, button);
            ((InitHolder) this.target).config.getInitCallback().apply(sparseArray);
        }
    }

    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onRenderSuccess() {
    }

    @Override
    public final void onADReceive() {
        // Ad received: banners report 60008 after ensureAd, interstitials report 60008 after
        // making sure an ad holder exists, and mediation holders report success to the adapter
        // once.
        switch (this.type) {
            case 6:
                Logger.log("adn onADReceive");
                BannerAdHolder oPPOHolder = (BannerAdHolder) this.target;
                if (oPPOHolder.loadCallback != null) {
                    oPPOHolder.ensureAd();
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60008));
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, oPPOHolder.ad);
                    oPPOHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
            case 7:
                Logger.log("adn onADReceive");
                InterstitialAdWrapper oPPOHolder2 = (InterstitialAdWrapper) this.target;
                if (oPPOHolder2.loadCallback != null) {
                    // Creates the interstitial holder only on the first receive, wrapping the same
                    // UnifiedInterstitialAD. Later receives reuse it, so event callbacks set on it
                    // stay attached.
                    if (oPPOHolder2.ad == null) {
                        UnifiedInterstitialAD interstitialAd = oPPOHolder2.interstitialAd;
                        InterstitialAdHolder adHolder = new InterstitialAdHolder();
                        adHolder.interstitialAd = interstitialAd;
                        oPPOHolder2.ad = adHolder;
                    }
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, Integer.valueOf(60008));
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, oPPOHolder2.ad);
                    oPPOHolder2.loadCallback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                GMAdHolder gMAdHolder = (GMAdHolder) this.target;
                // Shares the notified guard with onNoAD, so success is reported only when no
                // earlier result was.
                if (!gMAdHolder.notified) {
                    gMAdHolder.notified = true;
                    if (gMAdHolder.gdtAd != null) {
                        // Client bidding takes the raw eCPM and clamps non-positive values to 0.0,
                        // so 350 gives 350.0 and -1 gives 0.0. Multi-bidding takes the eCPM level
                        // instead, and other modes set neither. A null gdtAd skips pricing but
                        // still notifies success.
                        if (gMAdHolder.loader.adapter.isClientBidding()) {
                            int preEcpm = ((GMAdHolder) this.target).gdtAd.getECPM();
                            ((GMAdHolder) this.target).setCpm(preEcpm > 0 ? preEcpm : 0.0d);
                        } else if (((GMAdHolder) this.target).loader.adapter.isMultiBidding()) {
                            GMAdHolder gMAdHolder2 = (GMAdHolder) this.target;
                            gMAdHolder2.setCpmLevel(gMAdHolder2.gdtAd.getECPMLevel());
                        }
                    }
                    GMAdHolder gMAdHolder3 = (GMAdHolder) this.target;
                    gMAdHolder3.loader.adapter.notifyAdSuccess(gMAdHolder3, gMAdHolder3.mGMAd);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onADExpose() {
    }

    @Override
    public final void onADClicked() {
        // Clicks follow the banner and interstitial routing with code 60004. Types 26 and 27
        // notify the feed and splash wrappers directly, and other types send 1009 to mediation
        // mGMAd.
        switch (this.type) {
            case 6:
                Logger.log("onADClicked");
                AdEventHolder adEventHolder = ((BannerAdHolder) this.target).ad;
                if (adEventHolder != null && adEventHolder.eventCallback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, Integer.valueOf(60004));
                    sparseArray.put(-99999985, Void.class);
                    adEventHolder.eventCallback.apply(sparseArray);
                    return;
                }
                return;
            case 7:
                Logger.log("onADClicked");
                InterstitialAdHolder oPPOHolder = ((InterstitialAdWrapper) this.target).ad;
                if (oPPOHolder != null && oPPOHolder.eventCallback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, Integer.valueOf(60004));
                    sparseArray2.put(-99999985, Void.class);
                    oPPOHolder.eventCallback.apply(sparseArray2);
                    return;
                }
                return;
            case 26:
                ((FeedAdWrapper) this.target).notifyOnClickAd();
                return;
            case 27:
                ((SplashAdWrapper) this.target).notifyOnClickAd();
                return;
            default:
                if (((GMAdHolder) this.target).mGMAd != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    SparseArrays.putPair(1009, sparseArray3, -99999987, -99999985, Void.class);
                    ((GMAdHolder) this.target).mGMAd.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onADExposed() {
        // Only type 26 goes to the feed wrapper. Every other type assumes a SplashAdWrapper
        // target.
        switch (this.type) {
            case 26:
                ((FeedAdWrapper) this.target).notifyOnShowAd();
                return;
            default:
                ((SplashAdWrapper) this.target).notifyOnShowAd();
                return;
        }
    }

    @Override
    public final void onReward(Map<String, Object> map) {
        // Reward granted: code 60007, with the SDK's reward map passed through unchanged under
        // 50010.
        RewardAdHolder aDNativeAppSet = (RewardAdHolder) this.target;
        if (!(aDNativeAppSet.ad == null || aDNativeAppSet.ad.eventCallback == null)) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            SparseArrays.putPair(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            aDNativeAppSet.ad.eventCallback.apply(sparseArray);
        }
    }

    // Recursively collects font files, skipping hidden directories.
    public static void collectFontFiles(File directory, ArrayList found) {
        // A non-directory argument, or a directory that listFiles cannot read (null), adds
        // nothing. Results are appended to found, so the caller can gather several roots into one
        // list.
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // Any subdirectory whose name starts with a dot is skipped along with
                        // everything below it.
                        if (!file.getName().startsWith(".")) {
                            collectFontFiles(file, found);
                        }
                    } else {
                        String lower = file.getName().toLowerCase(Locale.US);
                        // Matching ignores case because the name is lowercased with Locale.US.
                        // "Arial.TTF" is kept, while "fonts.ttf" is dropped by the prefix rule,
                        // and ".ttc" collections count as font files.
                        if ((lower.endsWith(".ttf") || lower.endsWith(".otf") || lower.endsWith(".pfb") || lower.endsWith(".ttc")) && !lower.startsWith("fonts.")) {
                            // Stores the file's URI rather than the File, so the raw list holds
                            // URIs.
                            found.add(file.toURI());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String nullString() {
        // Returns null for every call.
        return null;
    }

    @Override
    public final Type1CharString getType1CharString(String _name) throws IOException {
        // Type 17 fonts ignore the name and always return the char string of glyph 0. Every other
        // type looks the glyph up by name in the Type 1 font.
        switch (this.type) {
            case 17:
                return ((CFFCIDFont) this.target).getType2CharString(0);
            default:
                return ((CFFType1Font) this.target).getType1CharString(_name);
        }
    }

    @Override
    public final boolean isSupported() {
        // Always reports unsupported.
        return false;
    }

    @Override
    public final boolean clearPopAnimations(Object obj) {
        // Asks findField for the command field under both the m-prefixed and plain spellings. If
        // nothing is found, the object is left untouched.
        Field cmdFd = ReflectionUtils.findField(obj, "mCmd", "cmd");
        if (cmdFd == null) {
            return false;
        }
        try {
            cmdFd.setAccessible(true);
            int cmd = ((Integer) cmdFd.get(obj)).intValue();
            // Command 1 clears the pop-exit animation and command 3 clears the pop-enter animation
            // by writing 0. Any other command changes nothing.
            if (cmd == 1) {
                Field field = ReflectionUtils.findField(obj, "mPopExitAnim", "popExitAnim");
                if (field != null) {
                    field.setAccessible(true);
                    field.set(obj, 0);
                }
            } else if (cmd == 3) {
                Field field2 = ReflectionUtils.findField(obj, "mPopEnterAnim", "popEnterAnim");
                if (field2 != null) {
                    field2.setAccessible(true);
                    field2.set(obj, 0);
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure is only printed, and the method still returns false below.
            e.printStackTrace();
        }
        // Returns false on every path, including after a field was changed.
        return false;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type2) {
        // Reads the target adapter's gson field by reflection on each call and delegates to
        // Gson.fromJson.
        return ((Gson) ReflectionUtils.readField(this.target, "gson")).fromJson(jsonElement, type2);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int system;
        // The insets type mask comes from the layout's handler. With no handler the mask is 0,
        // which clears the padding.
        if (((SwipeBackLayout) this.target).mOnInsetsHandler != null) {
            system = ((SwipeBackLayout) this.target).mOnInsetsHandler.getInsetsType();
        } else {
            system = 0;
        }
        if (system != 0) {
            Insets insets = windowInsetsCompat.getInsets(system);
            // Padding takes all four inset sides for that mask, so the view's content moves clear
            // of those bars.
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
        // Returns the insets unchanged, so child views still receive them.
        return windowInsetsCompat;
    }

    /**
     * Runs only while the web view dispatches safe-area insets. Insets go from pixels to dp by
     * dividing by the display density; top also gets getExtraInsetTop(mDensity). Example: density 2.75
     * and a 88 px top give 32 dp before that addition. The Rect holds the four inset amounts, not
     * corner coordinates, and fractions are truncated.
     */
    @Override
    public final void handleInset(View view, Insets insets) {
        QMUIWebView webView = (QMUIWebView) this.target;
        if (webView.isNeedDispatchSafeAreaInset()) {
            Context context = webView.getContext();
            float defaultDensity = QMUIDisplayHelper.DENSITY;
            float mDensity = context.getResources().getDisplayMetrics().density;
            float left = insets.left / mDensity;
            float extraInset = 0;
            // getExtraInsetTop is called by reflection with the density and its Integer result is
            // added in dp. The sum is truncated once, so 32.0 plus 4 gives 36.
            int top = (int) (insets.top / mDensity + (Integer) ReflectionUtils.invoke(webView, "getExtraInsetTop", float.class, mDensity));
            float right = insets.right / mDensity;
            float bottom = insets.bottom / mDensity;
            Rect rect = new Rect((int) (left + extraInset), top, (int) (right + extraInset), (int) (bottom + extraInset));
            // Hands the dp rect to the web view through a reflective call to
            // setStyleDisplayCutoutSafeArea.
            ReflectionUtils.invoke(webView, "setStyleDisplayCutoutSafeArea", Rect.class, rect);
        }
    }

    @Override
    public final JsonElement serialize(Object obj) {
        // Same reflective gson lookup as deserialize, with Gson inferring the type from obj.
        return ((Gson) ReflectionUtils.readField(this.target, "gson")).toJsonTree(obj);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type2) {
        // Uses the given type, so Gson can serialize obj with the rules for the declared type.
        return ((Gson) ReflectionUtils.readField(this.target, "gson")).toJsonTree(obj, type2);
    }

    /**
     * Synchronized on this instance. Only valid for type 14, whose target is the HashMap.
     */
    public final synchronized void clearCache() {
        ((HashMap) this.target).clear();
    }

    // Reed-Solomon decoding: corrects received in place and returns the number of corrected symbols.
    public final int decodeReedSolomon(int[] received, int twoS) throws ReedSolomonException {
        // The received symbols become the codeword polynomial. Every GfPoly here stores its
        // highest-degree coefficient first.
        GfPoly poly = new GfPoly((GaloisField) this.target, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            GaloisField galoisField = (GaloisField) this.target;
            // Syndrome i is the codeword evaluated at expTable[generatorBase + i]. It is stored
            // from the end, so with twoS = 4, i = 0 lands at index 3, the constant term.
            int eval = poly.evaluateAt(galoisField.expTable[galoisField.generatorBase + i]);
            syndromeCoefficients[(twoS - 1) - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the codeword is valid, so received is left unchanged and 0
        // corrections are reported.
        if (noError) {
            return 0;
        }
        GfPoly remainder = new GfPoly((GaloisField) this.target, syndromeCoefficients);
        GaloisField galoisField2 = (GaloisField) this.target;
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // A 1 at index 0 of a twoS+1 array builds x^twoS in the highest-first layout.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        GfPoly divisor = new GfPoly(galoisField2, monomialCoefficients);
        // The syndrome polynomial has at most twoS−1 degree, so this swap makes the loop divide
        // x^twoS by the syndromes.
        if (divisor.getDegree() >= remainder.getDegree()) {
            GfPoly swap = divisor;
            divisor = remainder;
            remainder = swap;
        }
        GaloisField galoisField3 = (GaloisField) this.target;
        // tLast and t start as 0 and 1, the Bezout coefficients that track the error locator
        // through each division step.
        GfPoly tLast = galoisField3.zero;
        GfPoly t = galoisField3.one;
        GfPoly next;
        // Extended Euclidean algorithm
        for (; divisor.getDegree() * 2 >= twoS; divisor = next) {
            // A zero divisor means the syndromes admit no locator of the needed degree, so the
            // codeword cannot be corrected.
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            GfPoly q = ((GaloisField) this.target).zero;
            int denominatorLeadingTerm = divisor.getCoefficient(divisor.getDegree());
            int dltInverse = ((GaloisField) this.target).inverse(denominatorLeadingTerm);
            GfPoly subtrahend;
            // Long division: each pass removes the current leading term. Remainder degree 4 over
            // divisor degree 3 gives degreeDiff 1, a quotient term scale·x, and a subtrahend of
            // the scaled divisor with one trailing zero.
            for (; remainder.getDegree() >= divisor.getDegree() && !remainder.isZero(); remainder = remainder.addOrSubtract(subtrahend)) {
                int degreeDiff = remainder.getDegree() - divisor.getDegree();
                int scale = ((GaloisField) this.target).multiply(remainder.getCoefficient(remainder.getDegree()), dltInverse);
                GaloisField galoisField4 = (GaloisField) this.target;
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                GfPoly monomial;
                if (scale == 0) {
                    monomial = galoisField4.zero;
                } else {
                    int[] coefficients = new int[degreeDiff + 1];
                    coefficients[0] = scale;
                    monomial = new GfPoly(galoisField4, coefficients);
                }
                q = q.addOrSubtract(monomial);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    subtrahend = ((GaloisField) divisor.field).zero;
                } else {
                    int length = ((int[]) divisor.coefficients).length;
                    // Trailing zeros in the product multiply the scaled divisor by x^degreeDiff.
                    int[] product = new int[degreeDiff + length];
                    for (int i = 0; i < length; i++) {
                        product[i] = ((GaloisField) divisor.field).multiply(((int[]) divisor.coefficients)[i], scale);
                    }
                    subtrahend = new GfPoly((GaloisField) divisor.field, product);
                }
            }
            if (!((GaloisField) q.field).equals((GaloisField) t.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            GfPoly qTimesT;
            if (!q.isZero() && !t.isZero()) {
                int[] qCoefficients = (int[]) q.coefficients;
                int qLength = qCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                // Polynomial product by convolution, where lengths 2 and 3 give length 4. Addition
                // in this field is XOR, so products are accumulated with ^=.
                int[] product = new int[qLength + tLength - 1];
                for (int i = 0; i < qLength; i++) {
                    int qCoefficient = qCoefficients[i];
                    for (int j = 0; j < tLength; j++) {
                        product[i + j] ^= ((GaloisField) q.field).multiply(qCoefficient, tCoefficients[j]);
                    }
                }
                qTimesT = new GfPoly((GaloisField) q.field, product);
            } else {
                qTimesT = ((GaloisField) q.field).zero;
            }
            // New coefficient = q·t + tLast. Adding and subtracting are the same in characteristic
            // 2.
            GfPoly tNext = qTimesT.addOrSubtract(tLast);
            // Division must leave a remainder of lower degree than the divisor. Otherwise the
            // field arithmetic is inconsistent, and continuing would loop without shrinking.
            if (remainder.getDegree() >= divisor.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + remainder
                        + ", rLast: " + divisor);
            }
            // Shifts the pairs down one step: the old divisor becomes the next dividend and the
            // new remainder becomes the divisor. The loop runs while the divisor's degree is at
            // least twoS/2, so with twoS = 4 it stops at degree 1.
            tLast = t;
            t = tNext;
            next = remainder;
            remainder = divisor;
        }
        // The locator must have a nonzero constant term to be scaled to 1. A zero value cannot be
        // inverted, so decoding fails.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = ((GaloisField) this.target).inverse(sigmaTildeAtZero);
        // Scaling both polynomials by the same inverse gives sigma(0) = 1 and keeps the evaluator
        // omega consistent with it.
        GfPoly sigma = t.multiply(inverse);
        GfPoly omega = divisor.multiply(inverse);
        int numErrors = sigma.getDegree();
        int[] errorLocations;
        // With one error, sigma = 1 + X·x, so coefficient 1 is the error location itself and no
        // root search is needed.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Root search over every nonzero field element. Each root i gives location inverse(i),
            // and the loop stops early once numErrors roots are found.
            for (int i = 1; i < ((GaloisField) this.target).size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = ((GaloisField) this.target).inverse(i);
                    found++;
                }
            }
            // Fewer roots than sigma's degree means more errors than the code can fix.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int count = errorLocations.length;
        int[] errorMagnitudes = new int[count];
        // Error magnitude for each location, from omega at the inverse location divided by the
        // product over the other locations.
        for (int i = 0; i < count; i++) {
            int xiInverse = ((GaloisField) this.target).inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = ((GaloisField) this.target).multiply(errorLocations[j], xiInverse);
                    // Flipping the low bit adds 1 in this field, the same as term XOR 1, so 6
                    // becomes 7 and 7 becomes 6.
                    int termPlus1 = (term & 1) == 0 ? term | 1 : term & ~1;
                    denominator = ((GaloisField) this.target).multiply(denominator, termPlus1);
                }
            }
            int magnitude = errorMagnitudes[i] = ((GaloisField) this.target).multiply(omega.evaluateAt(xiInverse), ((GaloisField) this.target).inverse(denominator));
            GaloisField galoisField5 = (GaloisField) this.target;
            // A nonzero generator base shifts the syndromes by one power, which the extra factor
            // of the inverse location undoes.
            if (galoisField5.generatorBase != 0) {
                errorMagnitudes[i] = galoisField5.multiply(magnitude, xiInverse);
            }
        }
        for (int i2 = 0; i2 < errorLocations.length; i2++) {
            int last = received.length - 1;
            GaloisField galoisField6 = (GaloisField) this.target;
            int location = errorLocations[i2];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The field log of the location counts back from the last symbol. With length 10 and
            // log 3 the error is at index 6, and a log larger than the last index gives a negative
            // position, which is rejected.
            int position = last - galoisField6.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR applies the correction in place, since adding the magnitude cancels the error.
            received[position] ^= errorMagnitudes[i2];
        }
        // Returns how many symbols were corrected.
        return errorLocations.length;
    }

    // Inserts a code of numBits bits into the decoding tree, ending in a leaf holding _value.
    public final void addTreeCode(int numBits, int code, int _value) throws IOException {
        // Walks from the root shared by every code added to this instance. Codes that share a
        // prefix share nodes, so the tree decodes codes of any stored length.
        TreeNode node = (TreeNode) this.target;
        for (int i = 0; i < numBits; i++) {
            // Bits are read from the most significant end. numBits 3 with code 5 walks one, zero,
            // one.
            boolean bit = ((code >> ((numBits - 1) - i)) & 1) == 1;
            TreeNode child = bit ? node.one : node.zero;
            if (child == null) {
                child = new TreeNode();
                // Only the node created at the final bit gets the value and is marked a leaf.
                if (i == numBits - 1) {
                    child.value = _value;
                    child.leaf = true;
                }
                // The all-zero code marks every node it creates as terminal along its path.
                if (code == 0) {
                    child.terminal = true;
                }
                if (!bit) {
                    node.zero = child;
                } else {
                    node.one = child;
                }
            } else if (child.leaf) {
                // Meeting a leaf before the last bit means an existing code is a prefix of this
                // one, which the tree cannot hold, so insertion stops with an IOException.
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    // Inserts a 12-bit code into the decoding tree, ending at the given node.
    public final void addTreeLeaf(int code, TreeNode leaf) throws IOException {
        // Same walk as addTreeCode, fixed at 12 bits. Code 1 takes eleven zero branches and then a
        // one branch.
        TreeNode node = (TreeNode) this.target;
        for (int i = 0; i < 12; i++) {
            boolean bit = ((code >> (11 - i)) & 1) == 1;
            TreeNode child = bit ? node.one : node.zero;
            if (child == null) {
                // On the last step the caller's node is attached instead of a new one, and it is
                // not marked leaf here.
                child = i == 11 ? leaf : new TreeNode();
                if (code == 0) {
                    child.terminal = true;
                }
                if (!bit) {
                    node.zero = child;
                } else {
                    node.one = child;
                }
            } else if (child.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    // Lazily picks the platform's font directories and lists the font files in them.
    public final ArrayList loadFontFiles() {
        // Works only when target is null (type 19) or already a FontDirFinder. The first call
        // caches the chosen finder in target, so later calls skip detection.
        if (((FontDirFinder) this.target) == null) {
            Object factory;
            // The Android runtime is detected by its java.vendor value. Other JVMs choose by
            // os.name prefix, with Unix as the fallback.
            if (System.getProperty("java.vendor").equals("The Android Project")) {
                factory = new AndroidFontDirFinder();
            } else {
                String osName = System.getProperty("os.name");
                if (osName.startsWith("Windows")) {
                    factory = new WindowsFontDirFinder();
                } else if (osName.startsWith("Mac")) {
                    factory = new MacFontDirFinder();
                } else if (osName.startsWith("OS/400")) {
                    factory = new OS400FontDirFinder();
                } else {
                    factory = new UnixFontDirFinder();
                }
            }
            this.target = factory;
        }
        // Directory discovery is left to the finder, and each root is then scanned recursively.
        List fontDirs = ((FontDirFinder) this.target).find();
        ArrayList allFonts = new ArrayList<>();
        for (File root : (List<File>) fontDirs) {
            collectFontFiles(root, allFonts);
        }
        // Returns a new list each call, holding file URIs in the order the finder's directories
        // and listFiles produced them.
        return allFonts;
    }

    /**
     * Errors reported through this listener method are ignored.
     */
    @Override
    public final void onADError(AdError adError) {
    }
}
