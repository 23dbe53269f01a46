/*
 * Suspends on the loader's load call. A LoadSuccess is cast to LocalFeedAd and handed to onLoaded
 * before adPresenter shows it with the listener. A LoadFailure runs only onFailure, and any other
 * result is ignored.
 */
package ads.load

import android.app.Activity
import feed.LocalFeedAd

internal suspend fun localFeedAdLoadContinuation(
    activity: Activity,
    codeId: AdLoader,
    container: AdListener,
    adPresenter: AdPresenter,
    onLoaded: (LocalFeedAd) -> Unit,
    onFailure: () -> Unit
) {
    val result = codeId.load(activity)
    if (result is LoadSuccess<*>) {
        val localFeedAd = result.ad as LocalFeedAd
        onLoaded.invoke(localFeedAd)
        adPresenter.show(localFeedAd, container)
    } else if (result is LoadFailure) {
        onFailure()
    }
}
