/*
 * Loads a LocalRewardAd and shows it through adPresenter with the listener; unlike the other
 * loaders, there is no success callback.
 */
package ads.load

import android.app.Activity
import reward.LocalRewardAd

internal suspend fun rewardAdLoadContinuation(
    activity: Activity,
    codeId: AdLoader,
    adPresenter: AdPresenter,
    container: AdListener,
    onCode200: () -> Unit,
    richInfo: (Int) -> Unit
) {
    val result = codeId.load(activity)
    if (result is LoadSuccess<*>) {
        val localRewardAd = result.ad as LocalRewardAd
        adPresenter.show(localRewardAd, container)
    } else if (result is LoadFailure) {
        // Failure code 200 gets its own callback, while any other code, such as 404, is passed to
        // richInfo.
        if (result.code == 200) onCode200() else richInfo(result.code)
    }
}
