/*
 * Holds ad configuration values in cache-delegated properties whose setters are internal, so only
 * this module can write them. The isBlack and businessId delegates are given a change handler in
 * addition to their key. Two StateFlows mirror those values for observers. Each flow starts from
 * the cached value when the object is first initialized, and after that it changes only when its
 * internal on...Changed function is called.
 */
package com.pelsavel.android.me.repository.localcache

import android.util.Log

import androidx.annotation.Keep

import cache.BooleanCacheDelegate
import app.cache.CacheFactory
import app.cache.Cache
import app.cache.PreferenceItemFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Keep
object AdConfigCache {
    // 内部唯一缓存实例
    private val cache: Cache by lazy(AdCacheKeys.CONFIG_CACHE)

    /**
     *  1：black
     * */
    var isBlack: String by PreferenceItemFactory.BOOLEAN_OR_STRING(
        "-1",
        ConfigChangeHandler.blackHandler,
        AdCacheKeys.IS_BLACK
    )
        internal set

    var isCompliant: Boolean by CacheFactory.CACHE_DEFAULT.invoke(AdCacheKeys.IS_COMPLIANT)
        internal set

    /**
     * 合规广告SDK初始化过
     */
    var compliantAdInit by BooleanCacheDelegate(AdCacheKeys.COMPLIANT_AD_INIT, false)
        internal set

    var businessId: String by PreferenceItemFactory.BOOLEAN_OR_STRING(
        "",
        ConfigChangeHandler.businessIdHandler,
        AdCacheKeys.BUSINESS_ID
    )
        internal set

    var blackType: String by CacheFactory.CACHE_LOCAL.invoke(AdCacheKeys.BLACK_TYPE)
        internal set

    // ==================== businessIdFlow 实现（所有权限级别） ====================

    private val _businessIdFlow = MutableStateFlow(businessId)
    val businessIdFlow: Flow<String> = _businessIdFlow.asStateFlow()

    /**
     * Assigning a value equal to the current one emits nothing, so repeating the same id does not
     * wake collectors again.
     */
    internal fun onBusinessIdChanged(newValue: String) {
        _businessIdFlow.value = newValue
    }


    // ==================== isBlackFlow 实现 ====================

    private val _isBlackFlow = MutableStateFlow(isBlack == "1")

    /**
     * 获取 isBlack 是否为 "1" 的 Flow
     */
    val isBlackFlow: Flow<Boolean> = _isBlackFlow.asStateFlow()

    internal fun onBlackChanged(newValue: String) {
        // The flow carries only whether the string equals "1". The default "-1", an empty string
        // or any other value all map to false.
        val agreed = (newValue == "1")
        _isBlackFlow.value = agreed
        Log.i("CJAdSdk", "onBlackChanged: "+newValue+" "+_isBlackFlow.value)
    }

}
