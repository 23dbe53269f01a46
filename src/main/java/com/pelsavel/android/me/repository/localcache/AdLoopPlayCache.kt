/*
 * Decides, separately for the reward, feed, splash and insert ad loads, whether a load may be
 * served from local cache by stepping through a stored pattern string in round-robin order. Each
 * pattern is a String property backed by a delegate built from a cache key. Each canLoadLocal*
 * method reads its pattern, takes the next value of its own in-memory AtomicInteger and wraps it
 * by the pattern length. It returns true when the character there is '1'. The counters are not
 * persisted, so every process starts again at index 0.
 */
package com.pelsavel.android.me.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.cache.CacheFactory
import app.cache.Cache
import log.AdLogger
import java.util.concurrent.atomic.AtomicInteger

@Keep
object AdLoopPlayCache {

    /**
     * The delegates below pick entries from this array by position, so reordering it would bind a
     * delegate to a different property.
     */
    private val delegatedProperties = arrayOf(
        AdLoopPlayCache::videoLoopPlay,
        AdLoopPlayCache::feedLoopPlay,
        AdLoopPlayCache::splashLoopPlay,
        AdLoopPlayCache::insertLoopPlay,
    )
    /**
     * lazy takes an initializer function, so AdCacheKeys.adLoopPlayCache must be a () -> Cache; it
     * runs once, on the first read of cache.
     */
    private val cacheDelegate: Lazy<Cache> =
        lazy(AdCacheKeys.adLoopPlayCache)

    internal val cache get() = cacheDelegate.value

    /**
     * Shared across threads; getAndIncrement hands each caller its own slot, so two concurrent
     * checks never read the same position.
     */
    private val feedLoadCount = AtomicInteger(0)
    private val rewardLoadCount = AtomicInteger(0)
    private val splashLoadCount = AtomicInteger(0)
    private val insertLoadCount = AtomicInteger(0)

    private val videoLoopPlayDelegate = CacheFactory.CACHE_LOCAL(AdCacheKeys.videoLoopPlayCache).a(delegatedProperties[0])
    private val feedLoopPlayDelegate = CacheFactory.CACHE_LOCAL(AdCacheKeys.feedLoopPlayCache).a(delegatedProperties[1])
    private val splashLoopPlayDelegate = CacheFactory.CACHE_LOCAL(AdCacheKeys.splashLoopPlayCache).a(delegatedProperties[2])
    private val insertLoopPlayDelegate = CacheFactory.CACHE_LOCAL(AdCacheKeys.insertLoopPlayCache).a(delegatedProperties[3])

    /**
     * Reads are public, but the setter is restricted to library scope.
     */
    var videoLoopPlay: String by videoLoopPlayDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var feedLoopPlay: String
            by feedLoopPlayDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var splashLoopPlay: String by splashLoopPlayDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var insertLoopPlay: String by insertLoopPlayDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    private fun getAndIncrementFeedLoadCount(): Int = feedLoadCount.getAndIncrement()

    private fun getAndIncrementRewardLoadCount(): Int {
        return rewardLoadCount.getAndIncrement()
    }

    private fun getAndIncrementSplashLoadCount(): Int {
        return splashLoadCount.getAndIncrement()
    }

    private fun getAndIncrementInsertLoadCount(): Int {
        return insertLoadCount.getAndIncrement()
    }

    /**
     * 检测 loop play 是否开启，返回是否需要本地缓存
     */
    fun canLoadLocalFeed(): Boolean {
        // An empty pattern means no restriction, and returning here also keeps the modulo below
        // from dividing by zero.
        if (feedLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementFeedLoadCount()
        // After Int.MAX_VALUE the counter wraps to a negative number, and a negative value %
        // length would give a negative index; clamping restarts at 0.
        if (index < 0) {
            index = 0
        }
        // Example: with pattern "101" and counter values 0, 1, 2, 3, index is 0, 1, 2, 0, giving
        // true, false, true, true.
        index = index % feedLoopPlay.length
        AdLogger.i(
            "CJAdSdk.AdLoad.Feed",
            "check canLoadLocalFeed, feedLoopPlay $feedLoopPlay , index $index , value ${feedLoopPlay[index]}"
        )
        // Any character other than '1' counts as false.
        return feedLoopPlay[index] == '1'
    }

    /**
     * The reward check uses videoLoopPlay with its own rewardLoadCount counter; otherwise it
     * matches the feed logic.
     */
    fun canLoadLocalReward(): Boolean {
        if (videoLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementRewardLoadCount()
        if (index < 0) {
            index = 0
        }
        index = index % videoLoopPlay.length
        AdLogger.i(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalReward, videoLoopPlay $videoLoopPlay , index $index , value ${videoLoopPlay[index]}"
        )
        return videoLoopPlay[index] == '1'
    }

    /**
     * Same round-robin logic as the feed check, using splashLoopPlay and splashLoadCount.
     */
    fun canLoadLocalSplash(): Boolean {
        if (splashLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementSplashLoadCount()
        if (index < 0) {
            index = 0
        }
        index = index % splashLoopPlay.length
        AdLogger.i(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalSplash, splashLoopPlay $splashLoopPlay , index $index , value ${splashLoopPlay[index]}"
        )
        return splashLoopPlay[index] == '1'
    }

    /**
     * Same round-robin logic as the feed check, using insertLoopPlay and insertLoadCount.
     */
    fun canLoadLocalInsert(): Boolean {
        if (insertLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementInsertLoadCount()
        if (index < 0) {
            index = 0
        }
        index = index % insertLoopPlay.length
        AdLogger.i(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalInsert, insertLoopPlay $insertLoopPlay , index $index , value ${
                insertLoopPlay[index]
            }"
        )
        return insertLoopPlay[index] == '1'
    }
}
