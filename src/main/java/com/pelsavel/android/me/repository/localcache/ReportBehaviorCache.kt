/*
 * Holds ten persisted Int settings and decides whether an activation report is still due. Each
 * property is backed by a CACHE_DEFERRED delegate. Most take their supplier from CacheProvider,
 * which resolves to this object's own MMKV-backed cache. activatePlan and adValueCount take theirs
 * from AdCacheKeys. canReportActive combines these settings with the counters in AdLocalCache, and
 * dump renders every value as one comma-separated line.
 */
package com.pelsavel.android.me.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.cache.CacheFactory
import app.cache.Cache

@Keep
object ReportBehaviorCache {
    /**
     * Delegates take entries by position, so this order must match the indices used below.
     */
    private val delegatedProperties = arrayOf(
        ReportBehaviorCache::cpmComplete,
        ReportBehaviorCache::activatePlan,
        ReportBehaviorCache::delayActivateCpm,
        ReportBehaviorCache::lowSplashCpmFilter,
        ReportBehaviorCache::topAdCount,
        ReportBehaviorCache::adValueCount,
        ReportBehaviorCache::splashCpmValue,
        ReportBehaviorCache::videoCpmValue,
        ReportBehaviorCache::insertCpmValue,
        ReportBehaviorCache::feedCpmValue
    )
    /**
     * The "reportBehavior" MMKV store is opened once, on the first read of cache.
     */
    private val cacheDelegate: Lazy<Cache> =
        lazy(CacheProvider.reportBehaviorCache)

    internal val cache get() = cacheDelegate.value

    /**
     * This supplier resolves to ReportBehaviorCache.cache, so the value lives in this object's own
     * store.
     */
    private val cpmCompleteDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.cpmCompleteCache)
        .a(delegatedProperties[0])
    /**
     * activatePlan and adValueCount use AdCacheKeys suppliers rather than CacheProvider ones.
     */
    private val activatePlanDelegate = CacheFactory.CACHE_DEFERRED(AdCacheKeys.activatePlanCache)
        .a(delegatedProperties[1])
    private val delayActivateCpmDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.delayActivateCpmCache)
        .a(delegatedProperties[2])
    private val lowSplashCpmFilterDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.lowSplashCpmFilterCache)
        .a(delegatedProperties[3])
    private val topAdCountDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.topAdCountCache)
        .a(delegatedProperties[4])
    private val adValueCountDelegate = CacheFactory.CACHE_DEFERRED(AdCacheKeys.adValueCountCache)
        .a(delegatedProperties[5])
    private val splashCpmValueDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.splashCpmValueCache)
        .a(delegatedProperties[6])
    private val videoCpmValueDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.videoCpmValueCache)
        .a(delegatedProperties[7])
    private val insertCpmValueDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.insertCpmValueCache)
        .a(delegatedProperties[8])
    private val feedCpmValueDelegate = CacheFactory.CACHE_DEFERRED(CacheProvider.feedCpmValueCache)
        .a(delegatedProperties[9])

    var cpmComplete: Int by cpmCompleteDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var activatePlan: Int by activatePlanDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var delayActivateCpm: Int by delayActivateCpmDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var lowSplashCpmFilter: Int by lowSplashCpmFilterDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var topAdCount: Int by topAdCountDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var adValueCount: Int by adValueCountDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var splashCpmValue: Int by splashCpmValueDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var videoCpmValue: Int by videoCpmValueDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var insertCpmValue: Int by insertCpmValueDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    var feedCpmValue: Int by feedCpmValueDelegate

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    set

    /**
     * 是否需要激活上报
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun canReportActive(): Boolean {
        // Once activation has been reported, this returns false for the rest of the check.
        if (AdLocalCache.activeReported) {
            return false
        }

        // Plan 2 waits for revenue: with delayActivateCpm 50, a totalCpm of 30 returns false,
        // while 50 moves on to the next checks.
        if (activatePlan == 2 && AdLocalCache.totalCpm < delayActivateCpm) return false

        // Plan 4 needs at least one ad, no more than topAdCount ads and at least adValueCount
        // valued ones. Example: with limits 5 and 2, counts 3 and 2 pass, while a count of 6
        // fails.
        if (activatePlan == 4) {
            if (AdLocalCache.currentTotalAdCount == 0) {
                //没有广告过程
                return false
            }
            if (AdLocalCache.currentTotalAdCount > topAdCount) {
                //有过广告过程且变现广告次数高于设定值
                return false
            }
            if (AdLocalCache.currentAdValueCount < adValueCount) {
                //有过广告过程但有价值广告次数低于设定值
                return false
            }
        }
        // Any other plan value (for example 0, 1 or 3) reports as soon as it has not been reported
        // yet.
        return true
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun dump(): String = buildString {
        append("cpmComplete:$cpmComplete")
        append(",")
        append("activatePlan:$activatePlan")
        append(",")
        append("delayActivateCpm:$delayActivateCpm")
        append(",")
        append("lowSplashCpmFilter:$lowSplashCpmFilter")
        append(",")
        append("topAdCount:$topAdCount")
        append(",")
        append("adValueCount:$adValueCount")
        append(",")
        append("splashCpmValue:$splashCpmValue")
        append(",")
        append("videoCpmValue:$videoCpmValue")
        append(",")
        append("insertCpmValue:$insertCpmValue")
        append(",")
        append("feedCpmValue:$feedCpmValue")

    }
}
