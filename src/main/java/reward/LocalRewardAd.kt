package reward

import ads.load.LoadedAd
import com.pelsavel.android.me.repository.model.VideoBean

/** An in-house reward video, with its data from the ad module's config. */
class LocalRewardAd(val videoBean: VideoBean) : LoadedAd
