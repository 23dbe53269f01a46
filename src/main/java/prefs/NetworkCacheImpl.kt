package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.prefs.NetworkCache
import kotlinx.coroutines.flow.first

private val Context.networkCacheStore: DataStore<Preferences> by preferencesDataStore(name = "network_cache")

/** A DataStore of one Boolean, one Int and one String (the keys of NetworkClientHolder). */
open class NetworkCacheImpl(context: Context) : NetworkCache {
    val dataStore: DataStore<Preferences> = context.networkCacheStore

    /** The stored values as they are now. */
    suspend fun load(): Preferences = dataStore.data.first()
}
