package result

import app.api.ApiError

/** Outcome of a backend call or a file job, as the view models hand it to the screens. */
abstract class Result

/** Success, with the call's data. */
class FetchSuccess(@JvmField val data: Any?) : Result()

/** Finished with nothing to hand over. */
class FetchEmpty : Result()

/** Failure, with the backend's code and message. */
class ErrorResult(@JvmField val e: ApiError) : Result()
