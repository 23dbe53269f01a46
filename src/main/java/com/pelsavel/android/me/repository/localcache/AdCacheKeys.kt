package com.pelsavel.android.me.repository.localcache

import app.cache.Cache
import app.cache.MmkvCache
import com.tencent.mmkv.MMKV

/**
 * The stores of the ad caches. Each property is kept under its own name in the store its
 * provider returns: AdLocalCache, AdConfigCache and AdLoopPlayCache in the default MMKV store,
 * ReportBehaviorCache in "reportBehavior". A provider opens the store on each call, so a store
 * made anew (MMKV initialised again) is read from its file.
 */
internal object AdCacheKeys {
    @JvmField val LOCAL_CACHE: () -> Cache = { MmkvCache(MMKV.defaultMMKV()) }
    @JvmField val CONFIG_CACHE = LOCAL_CACHE
    @JvmField val adLoopPlayCache = LOCAL_CACHE

    /** The store CacheProvider.reportBehaviorCache opens. */
    private val REPORT_BEHAVIOR_CACHE: () -> Cache = { MmkvCache(MMKV.mmkvWithID("reportBehavior")) }

    // AdLocalCache
    @JvmField val REGISTER_TIME = LOCAL_CACHE
    @JvmField val OAID = LOCAL_CACHE
    @JvmField val TOTAL_CPM = LOCAL_CACHE
    @JvmField val ACTIVE_REPORTED = LOCAL_CACHE
    @JvmField val RE_ACTIVE_REPORTED = LOCAL_CACHE
    @JvmField val RE_ACTIVE_REPORT_TIME = LOCAL_CACHE
    @JvmField val ACCESS_CPM_REPORTED = LOCAL_CACHE
    @JvmField val PRIVACY_AGREE = LOCAL_CACHE
    @JvmField val ANDROID_ID = LOCAL_CACHE
    @JvmField val SYS_INFO_REPORTED = LOCAL_CACHE
    @JvmField val CURRENT_TOTAL_AD_COUNT = LOCAL_CACHE
    @JvmField val CURRENT_AD_VALUE_COUNT = LOCAL_CACHE
    @JvmField val SPLASH_AD_SHOW_TIME = LOCAL_CACHE
    @JvmField val LAST_DEVICE_BODY = LOCAL_CACHE
    @JvmField val DEVICE_START_TIME = LOCAL_CACHE
    @JvmField val VIP_DIALOG_SHOWED = LOCAL_CACHE

    // AdConfigCache
    @JvmField val IS_BLACK = CONFIG_CACHE
    @JvmField val IS_COMPLIANT = CONFIG_CACHE
    @JvmField val COMPLIANT_AD_INIT = CONFIG_CACHE
    @JvmField val BUSINESS_ID = CONFIG_CACHE
    @JvmField val BLACK_TYPE = CONFIG_CACHE

    // AdLoopPlayCache
    @JvmField val videoLoopPlayCache = adLoopPlayCache
    @JvmField val feedLoopPlayCache = adLoopPlayCache
    @JvmField val splashLoopPlayCache = adLoopPlayCache
    @JvmField val insertLoopPlayCache = adLoopPlayCache

    // ReportBehaviorCache
    @JvmField val activatePlanCache = REPORT_BEHAVIOR_CACHE
    @JvmField val adValueCountCache = REPORT_BEHAVIOR_CACHE
}
