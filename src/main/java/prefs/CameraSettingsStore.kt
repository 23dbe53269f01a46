package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.prefs.CameraSettings
import kotlinx.coroutines.flow.first

private val Context.cameraSettingsStore: DataStore<Preferences> by preferencesDataStore(name = "network_cache")

/** A DataStore of one Boolean, one Int and one String (the keys of CameraSettingsHolder). */
open class CameraSettingsStore(context: Context) : CameraSettings {
    val dataStore: DataStore<Preferences> = context.cameraSettingsStore

    /** The stored values as they are now. */
    suspend fun load(): Preferences = dataStore.data.first()
}
