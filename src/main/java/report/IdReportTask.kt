/*
 * Posts the id as the oaid form field. Any blackType and isBlack strings in the answer's data go
 * to AdConfigCache, and the outcome is logged.
 */
package report

import app.net.safeApiCall
import com.pelsavel.android.me.repository.localcache.AdConfigCache
import kotlinx.coroutines.CoroutineScope
import log.AdLogger

/** Reports the device id to the ad backend, which answers whether the device is blacklisted. */
class IdReportTask(private val id: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If data is not a JSON object, the cache is left as it was. Each flag is stored only when
        // its key is present.
        val result = safeApiCall({ ReportManager.post(PATH, mapOf("oaid" to id)) }, { response ->
            response.data.takeIf { it.isJsonObject }?.asJsonObject?.let { data ->
                data.get("blackType")?.let { AdConfigCache.blackType = it.asString }
                data.get("isBlack")?.let { AdConfigCache.isBlack = it.asString }
            }
        }) { it }
        AdLogger.log("CJAdSdk.Init", "id report: $result")
    }

    private companion object {
        const val PATH = "v5/ad/oaidOrSerialIdBlackV8"
    }
}
