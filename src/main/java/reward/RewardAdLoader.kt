package reward

import android.app.Activity
import ads.load.AdLoader
import ads.load.AppHolder
import ads.load.LoadResult
import ads.load.MediationAd
import com.bytedance.msdk.adapter.ks.KsRewardLoader

/** Loads an ad of the reward-video placement through the Kuaishou reward adapter (ks.adapter.KsRewardLoadRequest). */
class RewardAdLoader : AdLoader {
    override suspend fun load(activity: Activity): LoadResult {
        val adnId = AppHolder.adConfig().rewardAdId
        return RewardAd().load({ KsRewardLoader(adnId, it) }) { it.loadAd(MediationAd.slot(adnId)) }
    }
}
