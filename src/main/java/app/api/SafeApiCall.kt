/*
 * Runs a network call and turns every outcome into a SuccessResult or ErrorResult, so that only
 * coroutine cancellation escapes. A successful ApiResponse goes to onSuccess first and then its
 * data goes through transform. An unsuccessful response keeps its own code and message. Thrown
 * errors become code -100, except when an HTTP error body parses as an ApiResponse, in which case
 * that body supplies the code and message.
 */
package app.api

import app.json.JsonParser
import com.ralterix.android.extrainfo.network.ApiResponse
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Throws only the caller's cancellation: every other outcome, including thrown errors, becomes a
 * SuccessResult or ErrorResult.
 */
suspend inline fun <reified T : Any> safeApiCall(
    crossinline block: suspend () -> ApiResponse,
    noinline onSuccess: suspend (ApiResponse) -> Unit = {},
    noinline transform: (Any?) -> Any? = IdentityFunction
): Any {
    return try {
        val apiResponse = block()
        if (apiResponse.isSuccessful()) {
            // onSuccess runs inside the try, so if it throws, the outer catch returns an
            // ErrorResult with -100 instead of success.
            onSuccess(apiResponse)
            SuccessResult(transform(apiResponse.getData()))
        } else {
            ErrorResult(ApiError(apiResponse.getCode(), apiResponse.getMsg()))
        }
    } catch (err: Throwable) {
        // Rethrowing cancellation lets the coroutine stop as asked; catching it here would hide
        // the cancellation from the caller.
        if (err is CancellationException) throw err
        val errorCode = 403
        when (err) {
            is HttpException -> {
                // A 403 skips the error body entirely and always gives code -100 with the
                // exception's message.
                if (err.code() == errorCode) {
                    ErrorResult(ApiError(-100, err.message))
                } else {
                    val responseBody = err.response()?.errorBody()
                    if (responseBody != null) {
                        try {
                            // A body that fails to parse goes to the inner catch, which reports
                            // -100 with the parser's message instead of the HTTP one.
                            val errorData = JsonParser.fromJson(
                                responseBody.charStream(),
                                ApiResponse::class.java
                            )
                            if (errorData != null) {
                                ErrorResult(ApiError(errorData.getCode(), errorData.getMsg()))
                            } else {
                                ErrorResult(ApiError(-100, err.message))
                            }
                        } catch (e: Exception) {
                            ErrorResult(ApiError(-100, e.message))
                        }
                    } else {
                        ErrorResult(ApiError(-100, err.message))
                    }
                }
            }
            else -> ErrorResult(ApiError(-100, err.message))
        }
    }
}
