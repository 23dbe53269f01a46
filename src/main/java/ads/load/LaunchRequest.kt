package ads.load

import app.net.safeApiCall
import com.pelsavel.android.me.repository.localcache.AdLocalCache
import log.AdLogger
import report.ReportManager
import result.FetchSuccess
import result.Result

/**
 * The launch report: each start of the app tells the ad backend (the device's data goes with it,
 * see DeviceInfoInterceptor).
 */
class LaunchRequest : suspend () -> Result {
    override suspend fun invoke(): Result =
        safeApiCall({ ReportManager.post("v5/ad/launch", mapOf("appId" to AppHolder.adConfig().appId)) }, {}) { it }
}

/** The launch report's answer: the first one that arrives marks the device as activated. */
class LaunchCollector : suspend (Result) -> Unit {
    override suspend fun invoke(result: Result) {
        AdLogger.log("CJAdSdk.Init", "launch report: " + (result is FetchSuccess))
        if (result is FetchSuccess && !AdLocalCache.activeReported) AdLocalCache.activeReported = true
    }
}

/** The start report: the ad SDK started (after the privacy consent). */
class StartRequest : suspend () -> Result {
    override suspend fun invoke(): Result =
        safeApiCall({ ReportManager.post("v5/ad/start", mapOf("appId" to AppHolder.adConfig().appId)) }, {}) { it }
}

/** The start report's answer: once it arrived, the system info counts as reported. */
class StartCollector : suspend (Result) -> Unit {
    override suspend fun invoke(result: Result) {
        AdLogger.log("CJAdSdk.Init", "start report: " + (result is FetchSuccess))
        if (result is FetchSuccess) AdLocalCache.sysInfoReported = true
    }
}
