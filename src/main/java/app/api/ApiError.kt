package app.api

/** A failed call: the backend's code (-100 for local failures) and its message. */
class ApiError(val code: Int, val errorMessage: String?) : Exception(errorMessage)
