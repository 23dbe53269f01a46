package e1

import app.util.CoroutineBuilders
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** kotlinx.coroutines' launch (with its default-argument mask) and withContext under R8's short names. */
object a_2 {
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineBuilders.launch(scope, context, start, block, mask)

    @JvmStatic
    suspend fun <T> M(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T = CoroutineBuilders.withContext(block, context)
}
