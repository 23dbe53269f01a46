package ads.load

import log.AdLogger

/**
 * The events of a shown ad, in a real ad's order: shown, clicked, reward (reward videos), closed;
 * or show failed instead of all of them.
 */
interface AdListener {
    fun onAdShow(ad: LoadedAd, width: Int, height: Int) =
        AdLogger.log("CJAdSdk.AdCallback", "AdCallback onAdShow width $width , height $height")

    fun onAdClicked(ad: LoadedAd) = AdLogger.log("CJAdSdk.AdCallback", "AdCallback onAdClicked ")

    /** A reward video reached its reward. */
    fun onRewardVerify(ad: LoadedAd) = AdLogger.log("CJAdSdk.AdCallback", "AdCallback onRewardVerify")

    fun onAdClose(ad: LoadedAd)

    fun onAdShowFail(code: Int, message: String?) =
        AdLogger.log("CJAdSdk.AdCallback", "AdCallback onAdShowFail code $code, message $message")
}

/** Shows a loaded ad and reports its events to the listener. */
interface AdPresenter {
    fun show(ad: LoadedAd, listener: AdListener)
}
