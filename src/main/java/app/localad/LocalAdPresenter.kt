package app.localad

import android.app.Activity
import ads.load.AdCodes
import ads.load.AdListener
import ads.load.AdPresenter
import ads.load.LoadedAd
import app.reward.RewardCallbackHolder
import com.pelsavel.android.me.activity.LocalInsertAdActivity
import com.pelsavel.android.me.activity.LocalRewardActivity
import interstitial.LocalInterstitialAd
import reward.LocalRewardAd

/**
 * Shows an in-house reward video or interstitial on its own screen over [activity]. The reward
 * screen's codes (RewardCallbackHolder: 200 once watched, 0 on close) become the listener's reward
 * and close events.
 */
class LocalAdPresenter(private val activity: Activity) : AdPresenter {
    override fun show(ad: LoadedAd, listener: AdListener) {
        when (ad) {
            is LocalRewardAd -> {
                RewardCallbackHolder.callback = RewardCallbackHolder.Callback { code ->
                    if (code == AdCodes.REWARDED) {
                        listener.onRewardVerify(ad)
                    } else {
                        RewardCallbackHolder.callback = null
                        listener.onAdClose(ad)
                    }
                }
                LocalRewardActivity.start(activity, ad.videoBean)
                listener.onAdShow(ad, 0, 0)
            }
            is LocalInterstitialAd -> LocalInsertAdActivity.show(activity, ad, listener)
            else -> listener.onAdShowFail(AdCodes.SHOW_FAILED, "not an in-house screen ad: $ad")
        }
    }
}
