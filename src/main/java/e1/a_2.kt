package e1

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** kotlinx.coroutines' launch (with its default-argument mask) and withContext under R8's short names. */
object a_2 {
    /** Bit 1 of mask leaves the context default, bit 2 the start. */
    @JvmStatic
    fun z(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    @JvmStatic
    suspend fun <T> M(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T = withContext(context, block)
}
