package report

import app.net.DeviceInfoInterceptor
import app.net.GsonHolder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pelsavel.android.me.network.ApiResponse
import log.AdLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit

/**
 * The ad module's calls to its backend (base URL: the Koin property "host"): form POSTs that
 * [DeviceInfoInterceptor] rewrites as JSON with the device's data, answered in the
 * {code, msg, data} envelope. Reports run in [scope], apart from the screens.
 */
object ReportManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
        AdLogger.warn("CJAdSdk.Report", "report failed: $e")
    })
    private val responseType = object : TypeToken<ApiResponse<JsonElement>>() {}.type

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(DeviceInfoInterceptor())
            .build()
    }

    fun scope(): CoroutineScope = scope

    /** Posts the fields to the path; a failed call throws (app.net.safeApiCall turns that into a failure). */
    suspend fun post(path: String, fields: Map<String, String>): ApiResponse<JsonElement> = withContext(Dispatchers.IO) {
        val host = GlobalContext.get().getProperty<String>("host") ?: error("no backend host")
        val body = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        val request = Request.Builder().url(host + path).post(body).build()
        client.newCall(request).execute().use { response ->
            GsonHolder.gson.fromJson<ApiResponse<JsonElement>>(response.body?.string(), responseType)
                ?: error("empty answer from $path")
        }
    }
}
