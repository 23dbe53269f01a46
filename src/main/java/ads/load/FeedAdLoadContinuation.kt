/*
 * Suspends on the loader's load call. A LoadSuccess is cast to FeedAd and passed to onLoaded
 * before adPresenter shows it with the listener. A LoadFailure runs only onFailure.
 */
package ads.load

import android.app.Activity
import feed.FeedAd

internal suspend fun feedAdLoadContinuation(
    activity: Activity,
    codeId: AdLoader,
    container: AdListener,
    adPresenter: AdPresenter,
    onLoaded: (FeedAd) -> Unit,
    onFailure: () -> Unit
) {
    val result = codeId.load(activity)
    if (result is LoadSuccess<*>) {
        val localFeedAd = result.ad as FeedAd
        onLoaded.invoke(localFeedAd)
        adPresenter.show(localFeedAd, container)
    } else if (result is LoadFailure) {
        onFailure()
    }
}
