package splash

import ads.load.LoadedAd
import com.pelsavel.android.me.repository.model.SplashBean

/** An in-house splash ad, with its data from the ad module's config. */
class LocalSplashAd(val splashBean: SplashBean) : LoadedAd
