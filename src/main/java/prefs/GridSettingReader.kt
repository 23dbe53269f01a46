package prefs

import app.prefs.CameraSettingsHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the stored grid switch (CameraSettingsHolder.boolKey): null until written. */
class GridSettingReader(private val cache: CameraSettingsStore, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? = cache.load()[CameraSettingsHolder.boolKey]
}
