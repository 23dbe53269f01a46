/*
 * Keeps per-device ad bookkeeping in cache-delegated properties: registration and boot times,
 * counters, report flags, privacy consent and identifiers. Many of these properties have setters
 * limited to library scope. init should run at startup: it stamps registerTime once and refreshes
 * deviceStartTime. privacyAgreeFlow starts from isPrivacyAgree when the object is initialized and
 * afterwards changes only through updatePrivacyValue. canShowSplashAd gates splash ads by
 * comparing splashAdShowTime against a configured interval.
 */
package com.pelsavel.android.me.repository.localcache

import android.os.SystemClock
import android.provider.Settings

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

import app.cache.CacheFactory
import app.cache.Cache
import cache.HandlerCacheDelegate

import ads.load.AppHolder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlin.math.abs

@Keep
object AdLocalCache {
    // 内部唯一缓存实例
    private val cache: Cache by lazy(AdCacheKeys.LOCAL_CACHE)

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private fun ensureDeviceStartTime() {
        //移动设备开机时间：机器开机以来的毫秒加上 (当前时间-机器开机以来的毫秒)=机器开机时的当前时间
        val current = (System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000)
        // The stored value is replaced only when the fresh estimate differs by more than 5000 ms.
        // Small jitter between launches therefore keeps the earlier boot time, while a reboot or a
        // large clock change replaces it.
        if (abs(current - deviceStartTime) > 5000) {
            deviceStartTime = current
        }
    }

    // 注册时间：只设置一次
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var registerTime: Long by CacheFactory.CACHE_BOUNDED.invoke(AdCacheKeys.REGISTER_TIME)

    private fun ensureRegisterTime() {
        // The value is written only while the stored one is zero or negative, so later init calls
        // keep the first registration time.
        if (registerTime <= 0L) {
            registerTime = System.currentTimeMillis()
        }
    }

    /**
     * oaid:仅 LIBRARY 可写，APP/EXTERNAL/UNKNOWN 只可读
     */
    var oaid: String by CacheFactory.CACHE_LOCAL.invoke(AdCacheKeys.OAID)
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        set

    /**
     * 累计 CPM。
     * 可写：LIBRARY
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var totalCpm: Int by CacheFactory.CACHE_DEFERRED.invoke(AdCacheKeys.TOTAL_CPM)

    /**
     * 是否激活过。
     * 可写：LIBRARY
     * 可读：LIBRARY/APP/EXTERNAL
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activeReported: Boolean by CacheFactory.CACHE_DEFAULT.invoke(AdCacheKeys.ACTIVE_REPORTED)

    /**
     * 是否此次打开触发了重新激活报告
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReported: Boolean by CacheFactory.CACHE_DEFAULT.invoke(AdCacheKeys.RE_ACTIVE_REPORTED)

    /**
     * 此次打开触发了重新激活报告的时间
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReportTime: Long by CacheFactory.CACHE_BOUNDED.invoke(AdCacheKeys.RE_ACTIVE_REPORT_TIME)

    /**
     * 是否已经上报了 access cpm
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var accessCpmReported: Boolean by CacheFactory.CACHE_DEFAULT.invoke(AdCacheKeys.ACCESS_CPM_REPORTED)

    // ==================== isPrivacyAgree 实现 ====================

    /**
     * 用户隐私协议同意状态
     */
    var isPrivacyAgree by HandlerCacheDelegate<Boolean>(
        defaultValue = false, handler = ConfigChangeHandler.privacyHandler,
        key = AdCacheKeys.PRIVACY_AGREE
    )

    var androidId: String by CacheFactory.CACHE_LOCAL.invoke(AdCacheKeys.ANDROID_ID)
        internal set

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    internal var sysInfoReported: Boolean by CacheFactory.CACHE_DEFAULT.invoke(AdCacheKeys.SYS_INFO_REPORTED)

    private val _privacyAgreeFlow = MutableStateFlow(isPrivacyAgree)

    /**
     * 获取 isPrivacyAgree 值的 Flow
     */
    val privacyAgreeFlow: StateFlow<Boolean> = _privacyAgreeFlow.asStateFlow()

    /**
     * Setting the same value again emits nothing to collectors.
     */
    internal fun updatePrivacyValue(newValue: Boolean) {
        _privacyAgreeFlow.value = newValue
    }

    var currentTotalAdCount: Int by CacheFactory.CACHE_DEFERRED.invoke(AdCacheKeys.CURRENT_TOTAL_AD_COUNT)

    var currentAdValueCount: Int by CacheFactory.CACHE_DEFERRED.invoke(AdCacheKeys.CURRENT_AD_VALUE_COUNT)

    var splashAdShowTime: Long by CacheFactory.CACHE_BOUNDED.invoke(AdCacheKeys.SPLASH_AD_SHOW_TIME)

    internal var lastDeviceBody: String? by CacheFactory.CACHE_OPTIONAL.invoke(AdCacheKeys.LAST_DEVICE_BODY)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var deviceStartTime: Long by CacheFactory.CACHE_BOUNDED.invoke(AdCacheKeys.DEVICE_START_TIME)

    /**
     * Returns true once at least splashAdMaxMills have passed since the last show. For example,
     * with a show at 10,000 and a limit of 5,000, the call returns false at 14,999 and true at
     * 15,000.
     */
    fun canShowSplashAd(): Boolean {
        val current = System.currentTimeMillis()
        val splashAdMaxMills = AppHolder.config().internalCache.splashAdMaxMills
        return (current - splashAdShowTime) >= splashAdMaxMills
    }

    // 初始化时调用
    fun init() {
        ensureRegisterTime()
        ensureDeviceStartTime()
    }

    internal fun hasPostDeviceInfo(): Boolean {
        // A null body and an empty body both count as not yet posted.
        return !lastDeviceBody.isNullOrEmpty()
    }

    var vipDialogShowed: Boolean by CacheFactory.CACHE_DEFAULT.invoke(AdCacheKeys.VIP_DIALOG_SHOWED)

    fun safelyGetAndroidId(): String {
        // The system setting is read only while the cached id is empty. Once the id is stored,
        // later calls return the cached copy without querying Settings again.
        if (androidId.isEmpty()) {
            androidId =
                Settings.Secure.getString(AppHolder.context().contentResolver, Settings.Secure.ANDROID_ID)
        }
        return androidId
    }
}
