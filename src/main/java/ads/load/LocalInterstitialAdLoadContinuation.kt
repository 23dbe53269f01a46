/*
 * Suspends on the loader's load call. A LoadSuccess is cast to LocalInterstitialAd and passed to
 * richInfo first, and then adPresenter shows it with the container listener. A LoadFailure runs
 * only onFailure, and any other result is ignored.
 */
package ads.load

import android.app.Activity
import interstitial.LocalInterstitialAd

internal suspend fun localInterstitialAdLoadContinuation(
    activity: Activity,
    codeId: AdLoader,
    container: AdListener,
    adPresenter: AdPresenter,
    richInfo: (LocalInterstitialAd) -> Unit,
    onFailure: () -> Unit
) {
    val result = codeId.load(activity)
    if (result is LoadSuccess<*>) {
        val localFeedAd = result.ad as LocalInterstitialAd
        richInfo.invoke(localFeedAd)
        adPresenter.show(localFeedAd, container)
    } else if (result is LoadFailure) {
        onFailure()
    }
}
