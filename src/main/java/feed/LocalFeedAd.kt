package feed

import ads.load.LoadedAd
import com.pelsavel.android.me.repository.model.FeedBean

/** An in-house feed ad, with its data from the ad module's config. */
class LocalFeedAd(val feedBean: FeedBean) : LoadedAd
