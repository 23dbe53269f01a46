package prefs

import app.prefs.CameraSettingsHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the stored flash mode (CameraSettingsHolder.intKey): null until written. */
class FlashModeReader(private val cache: CameraSettingsStore, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? = cache.load()[CameraSettingsHolder.intKey]
}
