package app.user.api

import app.log.Logger
import kotlin.coroutines.Continuation
import result.ErrorResult

/**
 * The result of [UserRequestBlock]: the data is already stored, a failure is logged. The second
 * argument is the unused continuation slot of the callers' form.
 */
class UserResultBlock(
    @Suppress("UNUSED_PARAMETER") viewModel: DictionaryViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        if (result is ErrorResult) Logger.xdebug("user assets not loaded: ${result.e.code} ${result.e.errorMessage}")
    }
}
