package feed

import android.app.Activity
import ads.load.AdLoader
import ads.load.AppHolder
import ads.load.LoadResult
import ads.load.MediationAd
import com.bytedance.msdk.adapter.ks.KsDrawLoader

/** Loads a feed ad of the feed placement for a container [width] pixels wide, through the Kuaishou draw-ad adapter (ks.adapter.KsDrawLoadRequest). */
class FeedAdLoader(private val width: Int) : AdLoader {
    override suspend fun load(activity: Activity): LoadResult {
        val adnId = AppHolder.adConfig().feedAdId
        return FeedAd().load({ KsDrawLoader(adnId, it) }) { it.loadAd(activity, MediationAd.slot(adnId, width)) }
    }
}
