package ads.load

import android.app.Activity

/** Shows a network interstitial or reward video over the activity. */
class FullScreenAdPresenter(private val activity: Activity) : AdPresenter {
    override fun show(ad: LoadedAd, listener: AdListener) {
        (ad as MediationAd).show(activity, listener)
    }
}
