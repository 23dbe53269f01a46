/*
 * Suspends on the loader's load call. A LoadSuccess is cast to InterstitialAd and given to
 * richInfo, and then adPresenter shows it with the container listener. A LoadFailure runs only
 * onFailure, and any other result does nothing.
 */
package ads.load

import android.app.Activity
import interstitial.InterstitialAd

internal suspend fun interstitialAdLoadContinuation(
    activity: Activity,
    codeId: AdLoader,
    container: AdListener,
    adPresenter: AdPresenter,
    richInfo: (InterstitialAd) -> Unit,
    onFailure: () -> Unit
) {
    val result = codeId.load(activity)
    if (result is LoadSuccess<*>) {
        val localFeedAd = result.ad as InterstitialAd
        richInfo.invoke(localFeedAd)
        adPresenter.show(localFeedAd, container)
    } else if (result is LoadFailure) {
        onFailure()
    }
}
