package app.localad

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelsavel.android.me.repository.model.FeedBean
import com.pelsavel.android.me.repository.model.InsertBean
import com.pelsavel.android.me.repository.model.SplashBean
import com.pelsavel.android.me.repository.model.VideoBean
import com.tencent.mmkv.MMKV

/**
 * The in-house ads' data: the ad config's "localAds" (splash, video, feed, insert), kept in the
 * default MMKV store, so that the next cold start's splash has it before the config comes again.
 */
object LocalAdStore {
    private const val KEY = "localAds"
    private val gson = Gson()
    private var ads: LocalAds? = null

    /** Keeps the in-house ads of a fetched ad config. */
    fun save(localAds: JsonElement) {
        MMKV.defaultMMKV().encode(KEY, localAds.toString())
        ads = null
    }

    val splash: SplashBean? get() = read()?.splash
    val video: VideoBean? get() = read()?.video
    val feed: FeedBean? get() = read()?.feed
    val insert: InsertBean? get() = read()?.insert

    private fun read(): LocalAds? = ads
        ?: MMKV.defaultMMKV().decodeString(KEY, null)?.let { gson.fromJson(it, LocalAds::class.java) }?.also { ads = it }

    @Keep
    private class LocalAds(val splash: SplashBean?, val video: VideoBean?, val feed: FeedBean?, val insert: InsertBean?)
}
