package ads.load

import android.app.Application
import app.startup.AdConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import report.IdReportTask
import report.ReportManager
import log.AdLogger
import util.FlowFactory

internal suspend fun sdkInitContinuation(application: Application, repository: AdConfig) {
    var id = AppHolder.cachedId(application)
    // Fall back to fetching the id when none is cached
    if (id.isNullOrEmpty()) {
        id = AppHolder.fetchId(application)
    }
    // Without an id, no report, launch flow, or launch event is sent.
    if (id.isNullOrEmpty()) return
    ReportManager.scope().launch(block = IdReportTask(id))
    // collectLatest suspends until this flow completes, so the steps below wait for it.
    FlowFactory().create(LaunchRequest()).collectLatest(LaunchCollector())
    AdLogger.log("CJAdSdk.Init", "开始发送BDConvertLaunch事件")
    sendConvertLaunch(application)
    AdLogger.log("CJAdSdk.Init", "发送BDConvertLaunch事件完成。")
}

/**
 * Sends the ByteDance conversion SDK's launch event ("BDConvertLaunch"). That SDK and its server
 * are not here, so nothing is sent.
 */
@Suppress("UNUSED_PARAMETER")
private fun sendConvertLaunch(application: Application) {
}
