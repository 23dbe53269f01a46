package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import prefs.CameraSettingsStore

/** The store of CameraSettingsStore with its keys, written by the Boolean/Int/String preference setters. */
class CameraSettingsHolder(context: Context) : CameraSettingsStore(context) {
    companion object {
        @JvmField val boolKey = booleanPreferencesKey("boolKey")
        @JvmField val intKey = intPreferencesKey("intKey")
        @JvmField val stringKey = stringPreferencesKey("stringKey")
    }
}
