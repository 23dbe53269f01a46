/*
 * Supplies Cache instances as () -> Cache function objects, which can be passed to lazy or
 * CacheFactory.CACHE_DEFERRED. Each companion instance carries an index that invoke switches on.
 * Index 0 wraps the MMKV instance with ID "reportBehavior" in an MmkvCache. Every other index
 * returns ReportBehaviorCache.cache, which is itself built lazily from index 0, so all of them
 * share one store.
 */
package com.pelsavel.android.me.repository.localcache

import app.cache.Cache
import app.cache.MmkvCache
import com.tencent.mmkv.MMKV

internal class CacheProvider(private val index: Int) : () -> Cache {
    companion object {
        @JvmField
        val reportBehaviorCache = CacheProvider(0)

        @JvmField
        val cpmCompleteCache = CacheProvider(1)

        @JvmField
        val delayActivateCpmCache = CacheProvider(2)

        @JvmField
        val feedCpmValueCache = CacheProvider(3)

        @JvmField
        val insertCpmValueCache = CacheProvider(4)

        @JvmField
        val lowSplashCpmFilterCache = CacheProvider(5)

        @JvmField
        val splashCpmValueCache = CacheProvider(6)

        @JvmField
        val topAdCountCache = CacheProvider(7)

        @JvmField
        val videoCpmValueCache = CacheProvider(8)

    }

    /**
     * For index 0, each call constructs a new MmkvCache wrapper; ReportBehaviorCache's lazy makes
     * sure that happens only once there.
     */
    override fun invoke(): Cache {
        return when (index) {
            0 -> {
                MmkvCache(
                    MMKV.mmkvWithID(
                        "reportBehavior"
                    )
                )
            }
            // Indices 1 through 8, and any unexpected index, resolve to the same shared cache.
            1 -> ReportBehaviorCache.cache
            2 -> ReportBehaviorCache.cache
            3 -> ReportBehaviorCache.cache
            4 -> ReportBehaviorCache.cache
            5 -> ReportBehaviorCache.cache
            6 -> ReportBehaviorCache.cache
            7 -> ReportBehaviorCache.cache
            else -> ReportBehaviorCache.cache
        }
    }
}
