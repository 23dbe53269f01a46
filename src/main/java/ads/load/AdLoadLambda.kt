/*
 * Exposes two behaviours behind one two-argument function, chosen by caseId. Case 0 shows a feed
 * ad in a view group. It reuses one from EventTracker.adPool if there is one, or else loads one in
 * a coroutine through feedAdLoadContinuation. Any other caseId launches a file share on the main
 * dispatcher. Each case casts the three untyped constructor arguments to what it needs.
 */
package ads.load

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import feed.FeedAd
import feed.FeedAdLoader
import feed.FeedAdPresenter
import app.album.ShareFileAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.AdLogger

class AdLoadLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                val activity = p1 as Activity
                val container = p2 as ViewGroup
                // The usable width is the container's width inside its padding, for example 1080
                // wide with 24 padding on each side gives 1032.
                var width = container.width - container.paddingStart - container.paddingEnd
                // A container that has not been measured reports width 0, and heavy padding can
                // make the result negative; both cases fall back to the screen width.
                if (width <= 0) {
                    width = activity.resources.displayMetrics.widthPixels
                }
                AdLogger.log(
                    "CJAdSdk.AdLoad.Feed",
                    "startFeedAd calculated width " + width + ", screenWidth = " + activity.resources.displayMetrics.widthPixels
                )
                val paramModule = EventTracker.adParams(activity)
                val feedAdLoader = FeedAdLoader(width)
                val feedAdPresenter = FeedAdPresenter(container, activity)

                val onError = thirdArg as () -> Unit
                // The pooled path and the freshly loaded path both report through this listener,
                // which is built from secondArg's callback, the ad params and onError.
                val adPresenter = CallbackAdListener(
                    secondArg as (Any?, Any?, Any?) -> Unit,
                    paramModule,
                    onError,
                    1
                )
                val onLoaded = firstArg as (FeedAd) -> Unit
                // Reuse the most recently pooled feed ad, if any
                val listIterator = EventTracker.adPool.lastOrNull { it is FeedAd }
                if (listIterator != null) {
                    AdLogger.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                    val ad = listIterator as FeedAd
                    onLoaded(ad)
                    feedAdPresenter.show(ad, adPresenter)
                    // Removing the ad after showing it stops a later call from getting the same
                    // pooled ad.
                    EventTracker.adPool.remove(listIterator)
                } else {
                    AdLogger.log("CJAdSdk.AdLoad", "start to load ad . ")
                    EventTracker.scope().launch {
                        feedAdLoadContinuation(activity, feedAdLoader, adPresenter, feedAdPresenter, onLoaded, onError)
                    }
                }
            }
            else -> {
                // Any caseId other than 0 lands here, where p1 must be a Boolean and p2 the file
                // path.
                val booleanValue = p1 as Boolean
                val filePath = p2 as String
                val viewModel = firstArg as FileDetailViewModel
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ShareFileAction(booleanValue, secondArg as FragmentActivity, filePath, thirdArg as String, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
        }
    }
}
