package app.net

import app.api.ApiError

/** The ad backend's safeApiCall outcomes: the same result types as the app backend's. */
typealias ApiSuccess = result.FetchSuccess

typealias ApiFailure = result.ErrorResult

typealias ApiException = ApiError

/** A thrown error as a failure with code -100 and the error's message. */
fun handleApiError(e: Throwable): ApiFailure = ApiFailure(ApiException(-100, e.message))
