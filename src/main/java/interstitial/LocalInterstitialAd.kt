package interstitial

import ads.load.LoadedAd
import com.pelsavel.android.me.repository.model.InsertBean

/** An in-house interstitial ad, with its data from the ad module's config. */
class LocalInterstitialAd(val insertBean: InsertBean) : LoadedAd
