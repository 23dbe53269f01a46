package interstitial

import android.app.Activity
import ads.load.AdLoader
import ads.load.AppHolder
import ads.load.LoadResult
import ads.load.MediationAd
import com.bytedance.msdk.adapter.ks.KsInterstitialLoader

/** Loads an ad of the interstitial placement through the Kuaishou interstitial adapter (ks.adapter.KsInterstitialLoadHelper). */
class InterstitialAdLoader : AdLoader {
    override suspend fun load(activity: Activity): LoadResult {
        val adnId = AppHolder.adConfig().interstitialFullAdId
        return InterstitialAd().load({ KsInterstitialLoader(adnId, it) }) { it.loadAd(MediationAd.slot(adnId)) }
    }
}
