package ads.load

import log.AdLogger

/**
 * A feed ad's listener for the banner: [onShow] gets (ad, width, height) when it shows, [onError]
 * runs when it can't show or is closed; nothing reaches a screen that has gone.
 */
class CallbackAdListener(
    private val onShow: (Any?, Any?, Any?) -> Unit,
    private val params: AdParams,
    private val onError: () -> Unit,
    private val kind: Int,
) : AdListener {
    override fun onAdShow(ad: LoadedAd, width: Int, height: Int) {
        super.onAdShow(ad, width, height)
        if (params.isAlive()) onShow(ad, width, height)
    }

    override fun onAdClose(ad: LoadedAd) {
        AdLogger.log("CJAdSdk.AdCallback", "feed ad $kind closed on ${params.screen}")
        if (params.isAlive()) onError()
    }

    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
        if (params.isAlive()) onError()
    }
}
