package prefs

import app.prefs.NetworkClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the stored flash mode (NetworkClientHolder.intKey): null until written. */
class FlashModeReader(private val cache: NetworkCacheImpl, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? = cache.load()[NetworkClientHolder.intKey]
}
