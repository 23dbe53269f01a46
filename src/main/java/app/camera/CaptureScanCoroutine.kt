/*
 * Coroutine body that stores the checked flag in the capture fragment's camera settings DataStore
 * through BooleanPreferenceSetter.
 */
package app.camera

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.BooleanPreferenceSetter
import com.ralterix.android.word.ui.camera.CaptureFragment
import kotlinx.coroutines.CoroutineScope
import prefs.CameraSettingsStore
import kotlin.coroutines.Continuation

/** Keeps the camera's grid setting (SwitchDispatcher 6 (the top menu's grid switch)); GridSettingReader reads it. */
class CaptureScanCoroutine(private val fragment: CaptureFragment, private val checked: Boolean, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The setter is cast to edit's transform type; edit applies it atomically and returns only
     * after the new preferences are persisted.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.cameraSettings as CameraSettingsStore).dataStore.edit(BooleanPreferenceSetter(checked, null) as suspend (MutablePreferences) -> Unit)
    }
}
