/*
 * Coroutine body that stores the chosen flash mode in the capture fragment's camera settings
 * DataStore through IntPreferenceSetter.
 */
package app.camera

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.IntPreferenceSetter
import com.ralterix.android.word.ui.camera.CaptureFragment
import kotlinx.coroutines.CoroutineScope
import prefs.CameraSettingsStore
import kotlin.coroutines.Continuation

/** Keeps the camera's flash mode (SwitchDispatcher 5); FlashModeReader reads it. */
class CaptureFlashCoroutine(private val fragment: CaptureFragment, private val flashMode: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * DataStore's edit runs the setter as one atomic read-modify-write and suspends until the new
     * preferences are written.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.cameraSettings as CameraSettingsStore).dataStore.edit(IntPreferenceSetter(flashMode, null) as suspend (MutablePreferences) -> Unit)
    }
}
