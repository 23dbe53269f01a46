package app.request

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a request in a scope and hands its result on; an error it throws goes to onError. */
object RequestRunner {
    fun launch(
        scope: CoroutineScope,
        request: suspend () -> Any?,
        onResult: suspend (Any?) -> Unit,
        onError: (Throwable) -> Unit
    ): Job = scope.launch(CoroutineExceptionHandler { _, e -> onError(e) }) { onResult(request()) }
}
