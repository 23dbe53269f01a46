/*
 * Starts an interstitial load through KsAdSDK for a KsInterstitialLoader: the loader's adn id,
 * converted to a long, builds the KsScene, and the SDK reports to the listener of a new
 * InterstitialAdTask holding this helper, the slot values and the GM bridge.
 */
package ks.adapter;

import com.bytedance.msdk.adapter.ks.KsInterstitialLoader;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class KsInterstitialLoadHelper {
    public boolean loaded;
    public final KsInterstitialLoader loader;

    public KsInterstitialLoadHelper(KsInterstitialLoader ksInterstitialLoader) {
        this.loader = ksInterstitialLoader;
    }

    public final void loadAd(MediationAdSlotValueSet slotValues) {
        MediationAdLoaderBaseFunction adLoader = this.loader;
        long adnId;
        try {
            // Any exception while converting the id ends the load with failure code 80001, and the
            // SDK is never called.
            adnId = Long.valueOf(adLoader.getAdnId());
        } catch (Exception e) {
            adLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene build = new KsScene.Builder(adnId).build();
        InterstitialAdTask task = new InterstitialAdTask(this, slotValues, adLoader.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsInterstitialLoader loadAd");
        KsAdSDK.getLoadManager().loadInterstitialAd(build, task.adListener);
    }
}
