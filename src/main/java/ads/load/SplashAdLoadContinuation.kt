/*
 * Suspends on the loader's load call. A LoadSuccess is cast to LocalSplashAd and given to richInfo
 * before adPresenter shows it with the listener. A LoadFailure runs only onFailure, and any other
 * result is ignored.
 */
package ads.load

import android.app.Activity
import splash.LocalSplashAd

internal suspend fun splashAdLoadContinuation(
    activity: Activity,
    codeId: AdLoader,
    container: AdListener,
    adPresenter: AdPresenter,
    richInfo: (LocalSplashAd) -> Unit,
    onFailure: () -> Unit
) {
    val result = codeId.load(activity)
    if (result is LoadSuccess<*>) {
        val localFeedAd = result.ad as LocalSplashAd
        richInfo.invoke(localFeedAd)
        adPresenter.show(localFeedAd, container)
    } else if (result is LoadFailure) {
        onFailure()
    }
}
