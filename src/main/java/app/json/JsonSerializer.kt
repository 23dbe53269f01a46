package app.json

import app.api.IdentityFunction
import app.api.safeApiCall
import app.user.api.ApiCall
import app.user.api.DataSaver
import com.ralterix.android.extrainfo.network.ApiResponse

/**
 * Runs the app backend's calls: [request] hands a call to safeApiCall, lets [DataSaver] store a
 * successful response, and returns SuccessResult(mapped data) or ErrorResult; it never throws.
 */
class JsonSerializer {
    suspend fun request(
        call: ApiCall,
        saver: DataSaver? = null,
        responseMapper: (Any?) -> Any? = IdentityFunction
    ): Any {
        var response: com.ralterix.android.repository.network.api.ApiResponse<out Any?>? = null
        return safeApiCall<Any>(
            { ApiResponse.of(call().also { response = it }) },
            { saver?.invoke(response!!) },
            responseMapper
        )
    }
}
