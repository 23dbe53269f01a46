package ads.load

import android.app.Activity
import android.view.ViewGroup
import feed.FeedAd
import feed.FeedAdLoader
import feed.FeedAdPresenter
import interstitial.InterstitialAdLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import log.AdLogger
import app.localad.LocalAdLoader
import app.localad.LocalAdPresenter
import app.localad.LocalFeedAdPresenter
import com.pelsavel.android.me.repository.localcache.AdLoopPlayCache
import reward.RewardAdLoader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad facade the screens call, by scene: 6 the start flow's interstitial, 14 opening a screen,
 * 10 before an import, 2 the reward video. No ad is loaded for a VIP (AppHolder.shouldSkipFreeAd).
 */
object EventTracker {
    /** The module's coroutine scope, made on first use. */
    @JvmField
    val tracker: Lazy<CoroutineScope> = lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            AdLogger.warn("CJAdSdk", "ad job failed: $e")
        })
    }

    /** Loaded ads not shown yet; the next banner takes a feed ad from here before loading one. */
    @JvmField
    val adPool: MutableList<LoadedAd> = CopyOnWriteArrayList()

    @JvmStatic
    fun scope(): CoroutineScope = tracker.value

    /** The reporting data of one screen's ads. */
    @JvmStatic
    fun adParams(activity: Activity): AdParams = AdParams(activity)

    /**
     * Shows an interstitial for the scene. The listener always hears of the end: closed, or show
     * failed when there is no ad (a VIP gets none, code [AdCodes.SKIPPED]).
     */
    @JvmStatic
    fun show(scene: Int, activity: Activity, listener: AdListener) {
        AdLogger.log("CJAdSdk.AdLoad.Interstitial", "show interstitial, scene $scene")
        if (AppHolder.shouldSkipFreeAd()) {
            listener.onAdShowFail(AdCodes.SKIPPED, "no ad for a VIP")
            return
        }
        val onLoaded: (LoadedAd) -> Unit = { AdLogger.log("CJAdSdk.AdLoad.Interstitial", "interstitial loaded, scene $scene") }
        val onFailure = { listener.onAdShowFail(AdCodes.NO_AD, "no interstitial") }
        scope().launch {
            // AdLoopPlayCache picks the in-house interstitial or the network's for each load.
            if (AdLoopPlayCache.canLoadLocalInsert()) {
                localInterstitialAdLoadContinuation(activity, LocalAdLoader.interstitial(), listener, LocalAdPresenter(activity), onLoaded, onFailure)
            } else {
                interstitialAdLoadContinuation(activity, InterstitialAdLoader(), listener, FullScreenAdPresenter(activity), onLoaded, onFailure)
            }
        }
    }

    /**
     * Shows an interstitial for the scene, then runs [action] when it closes; when there is none,
     * [failed] runs instead, or [action] when there is no [failed].
     */
    @JvmStatic
    @JvmOverloads
    fun track(scene: Int, activity: Activity, action: (() -> Unit)?, failed: (() -> Unit)? = null) =
        show(scene, activity, ActionAdListener(action, failed))

    /** [track] under the name the screens call on opening. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(scene: Int, activity: Activity, action: (() -> Unit)?, failed: (() -> Unit)? = null) =
        track(scene, activity, action, failed)

    /** [track] under the name the import buttons call. */
    @JvmStatic
    @JvmOverloads
    fun requestPermission(scene: Int, activity: Activity, action: (() -> Unit)?, failed: (() -> Unit)? = null) =
        track(scene, activity, action, failed)

    /**
     * Plays a reward video: [onResult] gets 200 ([AdCodes.REWARDED]) once it was watched to its
     * reward and closed, 0 when it was closed before, or the failure's code. A VIP watches none: the
     * reward is granted through [onSkip].
     */
    @JvmStatic
    fun loadAd(scene: Int, activity: Activity, onSkip: () -> Unit, onResult: (Int) -> Any?) {
        AdLogger.log("CJAdSdk.AdLoad.Reward", "load reward video, scene $scene")
        if (AppHolder.shouldSkipFreeAd()) {
            onSkip()
            return
        }
        scope().launch {
            if (AdLoopPlayCache.canLoadLocalReward()) {
                rewardAdLoadContinuation(activity, LocalAdLoader.reward(), LocalAdPresenter(activity), RewardResultListener(onResult),
                    { onResult(AdCodes.REWARDED) }) { onResult(it) }
                return@launch
            }
            when (val result = RewardAdLoader().load(activity)) {
                is LoadSuccess<*> -> FullScreenAdPresenter(activity).show(result.ad, RewardResultListener(onResult))
                is LoadFailure -> onResult(result.code)
            }
        }
    }

    /**
     * Puts a feed ad's view into the container once it is laid out (its width, else the screen's,
     * sizes the ad): a pooled feed ad if there is one, else one loaded now. These are the steps of
     * AdLoadLambda case 0, which waits on its other case's classes (issue 13) to compile.
     */
    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup) {
        if (AppHolder.shouldSkipFreeAd()) return
        val onLoaded: (FeedAd) -> Unit = { AdLogger.log("CJAdSdk.AdLoad.Feed", "feed ad loaded") }
        val onError: () -> Unit = { container.removeAllViews() }
        val listener = CallbackAdListener({ _, width, height ->
            AdLogger.log("CJAdSdk.AdLoad.Feed", "feed ad shown $width x $height")
        }, adParams(activity), onError, 1)
        container.post {
            var width = container.width - container.paddingStart - container.paddingRight
            if (width <= 0) width = activity.resources.displayMetrics.widthPixels
            val presenter = FeedAdPresenter(container, activity)
            val pooled = adPool.lastOrNull { it is FeedAd }
            if (pooled != null) {
                adPool.remove(pooled)
                onLoaded(pooled as FeedAd)
                presenter.show(pooled, listener)
            } else if (AdLoopPlayCache.canLoadLocalFeed()) {
                scope().launch {
                    localFeedAdLoadContinuation(activity, LocalAdLoader.feed(), listener, LocalFeedAdPresenter(container, activity), {
                        AdLogger.log("CJAdSdk.AdLoad.Feed", "in-house feed ad loaded")
                    }, onError)
                }
            } else {
                scope().launch { feedAdLoadContinuation(activity, FeedAdLoader(width), listener, presenter, onLoaded, onError) }
            }
        }
    }

    /** Runs the track action when the interstitial ends. */
    private class ActionAdListener(val action: (() -> Unit)?, val failed: (() -> Unit)?) : AdListener {
        override fun onAdClose(ad: LoadedAd) {
            action?.invoke()
        }

        override fun onAdShowFail(code: Int, message: String?) {
            super.onAdShowFail(code, message)
            (failed ?: action)?.invoke()
        }
    }

    /** A reward video's result: 200 when the reward came before the close, else 0; a failed show its code. */
    class RewardResultListener(private val onResult: (Int) -> Any?) : AdListener {
        private var rewarded = false

        override fun onRewardVerify(ad: LoadedAd) {
            super.onRewardVerify(ad)
            rewarded = true
        }

        override fun onAdClose(ad: LoadedAd) {
            onResult(if (rewarded) AdCodes.REWARDED else AdCodes.CLOSED)
        }

        override fun onAdShowFail(code: Int, message: String?) {
            super.onAdShowFail(code, message)
            onResult(code)
        }
    }
}
