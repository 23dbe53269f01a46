package app.net

import com.pelsavel.android.me.network.ApiResponse
import kotlinx.coroutines.CancellationException

suspend fun <T, R> safeApiCall(
    request: suspend () -> ApiResponse<T>,
    successHandler: suspend (ApiResponse<T>) -> Unit,
    dataMapper: (T) -> R,
) = try {
    val response = request()
    if (response.isSuccessful()) {
        successHandler(response)
        ApiSuccess(dataMapper(response.data))
    } else {
        ApiFailure(ApiException(response.code, response.msg))
    }
} catch (e: Throwable) {
    // The caller's cancellation goes on; any other error is a failure.
    if (e is CancellationException) throw e
    handleApiError(e)
}
