package prefs

import app.prefs.NetworkClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the stored grid switch (NetworkClientHolder.boolKey): null until written. */
class GridSettingReader(private val cache: NetworkCacheImpl, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? = cache.load()[NetworkClientHolder.boolKey]
}
