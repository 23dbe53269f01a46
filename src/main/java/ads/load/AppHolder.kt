package ads.load

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.dialog.KeyValueStore
import app.localad.LocalAdStore
import app.net.safeApiCall
import app.startup.AdConfig
import com.google.gson.JsonObject
import com.pelsavel.android.me.repository.localcache.AdConfigCache
import com.pelsavel.android.me.repository.localcache.AdLocalCache
import com.pelsavel.android.me.repository.localcache.AdLoopPlayCache
import com.pelsavel.android.me.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import log.AdLogger
import app.net.DeviceIdentity
import report.ReportManager

/**
 * The ad module ("CJAdSdk"): started by the Application with the app's placement ids. It fetches
 * its config from the ad backend, reports the device and the launch, and starts the ad SDK only
 * once the user agreed to the privacy terms (AdLocalCache.isPrivacyAgree).
 */
object AppHolder {
    private lateinit var application: Application
    private lateinit var adConfig: AdConfig
    private lateinit var sdkConfig: AdSdkConfig
    private val imageLoader = AdImageLoader()

    /** The ad-free package was bought: no ad is loaded (kept in KeyValueStore "isVip" across starts). */
    var isVip = false

    /** Whether the ad SDK has started; loads before that fail. */
    val sdkStarted = MutableStateFlow(false)

    /** Starts the module; [channel] gives the app's distribution channel when asked. */
    fun init(app: Application, config: AdConfig, channel: () -> String) {
        application = app
        adConfig = config
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        val buildType = if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
        sdkConfig = AdSdkConfig(
            DeviceIdentity(),
            AdSdkConfig.AppInfo(info.versionName ?: "", channel, buildType),
            AdSdkConfig.InternalCache(SPLASH_AD_MAX_MILLS),
        )
        AdLocalCache.init()
        isVip = KeyValueStore.get(false, "isVip") as Boolean
        EventTracker.scope().launch { privacyInitContinuation(app, config) }
        ReportManager.scope().launch { sdkInitContinuation(app, config) }
    }

    fun config(): AdSdkConfig = sdkConfig

    fun context(): Context = application

    /** The app's placement ids. */
    fun adConfig(): AdConfig = adConfig

    fun shouldSkipFreeAd(): Boolean = isVip

    fun imageLoader(): AdImageLoader = imageLoader

    /**
     * Fetches the module's config from the ad backend into the caches (a failed fetch keeps the
     * cached one), then follows whether the device is blacklisted.
     */
    fun initFlow(app: Application, config: AdConfig): Flow<Boolean> = flow {
        val result = safeApiCall({ ReportManager.post(CONFIG_PATH, mapOf("appId" to config.appId)) }, { response ->
            response.data.takeIf { it.isJsonObject }?.let { saveConfig(it.asJsonObject) }
        }) { it }
        AdLogger.log("CJAdSdk.Init", "config of ${app.packageName}: $result")
        emitAll(AdConfigCache.isBlackFlow)
    }

    /** The device id known from an earlier start: the OAID, else the Android id. */
    fun cachedId(app: Application): String? = AdLocalCache.oaid.ifEmpty { AdLocalCache.androidId }.ifEmpty { null }

    /** The device id read anew: the OAID vendors answer none here, so the Android id. */
    fun fetchId(app: Application): String? = AdLocalCache.safelyGetAndroidId().ifEmpty { null }

    /** Starts the ad SDK (the networks behind the mediation) and reports the start. */
    internal suspend fun startSdk(app: Application, config: AdConfig) {
        if (sdkStarted.value) return
        AdLogger.log("CJAdSdk.Init", "start ad SDK, app ${config.appId} of ${app.packageName}")
        AdConfigCache.compliantAdInit = true
        sdkStarted.value = true
        sdkStartContinuation()
    }

    private fun saveConfig(data: JsonObject) {
        fun text(name: String) = data.get(name)?.takeUnless { it.isJsonNull }?.asString
        fun number(name: String) = data.get(name)?.takeUnless { it.isJsonNull }?.asInt
        data.get("localAds")?.takeIf { it.isJsonObject }?.let { LocalAdStore.save(it) }
        text("isBlack")?.let { AdConfigCache.isBlack = it }
        text("blackType")?.let { AdConfigCache.blackType = it }
        text("businessId")?.let { AdConfigCache.businessId = it }
        data.get("isCompliant")?.takeUnless { it.isJsonNull }?.let { AdConfigCache.isCompliant = it.asBoolean }
        text("videoLoopPlay")?.let { AdLoopPlayCache.videoLoopPlay = it }
        text("feedLoopPlay")?.let { AdLoopPlayCache.feedLoopPlay = it }
        text("splashLoopPlay")?.let { AdLoopPlayCache.splashLoopPlay = it }
        text("insertLoopPlay")?.let { AdLoopPlayCache.insertLoopPlay = it }
        number("cpmComplete")?.let { ReportBehaviorCache.cpmComplete = it }
        number("activatePlan")?.let { ReportBehaviorCache.activatePlan = it }
        number("delayActivateCpm")?.let { ReportBehaviorCache.delayActivateCpm = it }
        number("lowSplashCpmFilter")?.let { ReportBehaviorCache.lowSplashCpmFilter = it }
        number("topAdCount")?.let { ReportBehaviorCache.topAdCount = it }
        number("adValueCount")?.let { ReportBehaviorCache.adValueCount = it }
        number("splashCpmValue")?.let { ReportBehaviorCache.splashCpmValue = it }
        number("videoCpmValue")?.let { ReportBehaviorCache.videoCpmValue = it }
        number("insertCpmValue")?.let { ReportBehaviorCache.insertCpmValue = it }
        number("feedCpmValue")?.let { ReportBehaviorCache.feedCpmValue = it }
    }

    private const val CONFIG_PATH = "v5/ad/getAdSwitchV8"

    /** At least this long between two splash ads: a hot start shows one only after it. */
    private const val SPLASH_AD_MAX_MILLS = 30_000L
}
