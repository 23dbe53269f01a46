package app.api

/** safeApiCall's outcomes are the screens' result types. */
typealias SuccessResult = result.FetchSuccess

typealias ErrorResult = result.ErrorResult
