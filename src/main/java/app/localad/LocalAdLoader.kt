package app.localad

import android.app.Activity
import ads.load.AdCodes
import ads.load.AdLoader
import ads.load.AppHolder
import ads.load.LoadFailure
import ads.load.LoadResult
import ads.load.LoadSuccess
import ads.load.LoadedAd
import com.pelsavel.android.me.repository.localcache.AdLocalCache
import feed.LocalFeedAd
import interstitial.LocalInterstitialAd
import reward.LocalRewardAd
import splash.LocalSplashAd

/**
 * Loads an in-house ad from its data in the ad config (LocalAdStore): none for a VIP, none before
 * the privacy consent, none when the config has no such ad.
 */
class LocalAdLoader(private val ad: () -> LoadedAd?) : AdLoader {
    override suspend fun load(activity: Activity): LoadResult {
        if (AppHolder.shouldSkipFreeAd()) return LoadFailure(AdCodes.SKIPPED, "no ad for a VIP")
        if (!AdLocalCache.isPrivacyAgree) return LoadFailure(AdCodes.NOT_STARTED, "no privacy consent yet")
        return ad()?.let { LoadSuccess(it) } ?: LoadFailure(AdCodes.NO_AD, "no in-house ad in the config")
    }

    companion object {
        fun splash() = LocalAdLoader { LocalAdStore.splash?.let(::LocalSplashAd) }
        fun reward() = LocalAdLoader { LocalAdStore.video?.let(::LocalRewardAd) }
        fun interstitial() = LocalAdLoader { LocalAdStore.insert?.let(::LocalInterstitialAd) }
        fun feed() = LocalAdLoader { LocalAdStore.feed?.let(::LocalFeedAd) }
    }
}
