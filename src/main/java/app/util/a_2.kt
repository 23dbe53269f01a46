package app.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

/** kotlinx.coroutines' runBlocking and launch (with its default-argument mask) under R8's short names. */
object a_2 {
    @JvmStatic
    fun <T> G(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)

    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineBuilders.launch(scope, context, start, block, mask)
}
