package app.net

import com.pelsavel.android.me.network.ApiResponse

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
    handleApiError(e)
}
