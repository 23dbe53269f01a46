package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import prefs.NetworkCacheImpl

/** The store of NetworkCacheImpl with its keys, written by the Boolean/Int/String preference setters. */
class NetworkClientHolder(context: Context) : NetworkCacheImpl(context) {
    companion object {
        @JvmField val boolKey = booleanPreferencesKey("boolKey")
        @JvmField val intKey = intPreferencesKey("intKey")
        @JvmField val stringKey = stringPreferencesKey("stringKey")
    }
}
