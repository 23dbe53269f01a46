package feed

import android.app.Activity
import android.view.ViewGroup
import ads.load.AdCodes
import ads.load.AdListener
import ads.load.AdPresenter
import ads.load.EventTracker
import ads.load.LoadedAd

/**
 * Puts a feed ad's view into the container. An ad whose screen has gone (finishing, or the
 * container no longer attached) goes to the ad pool for the next banner instead.
 */
class FeedAdPresenter(private val container: ViewGroup, private val activity: Activity) : AdPresenter {
    override fun show(ad: LoadedAd, listener: AdListener) {
        val feedAd = ad as FeedAd
        if (activity.isFinishing || activity.isDestroyed || !container.isAttachedToWindow) {
            EventTracker.adPool.add(feedAd)
            return
        }
        val view = feedAd.view(activity)
        if (view == null) {
            listener.onAdShowFail(AdCodes.SHOW_FAILED, "the feed ad has no view")
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        feedAd.attach(listener)
    }
}
