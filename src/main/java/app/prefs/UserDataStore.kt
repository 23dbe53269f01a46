package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import repo.UserSource

/**
 * The user's DataStore ("user"): the session and account values that LoginResponseSaver and
 * AssetInfoSaver write under the keys below. Koin keeps one per app start.
 */
class UserDataStore(context: Context) : UserSource {
    val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile("user") }

    /** The stored user, again on each change. */
    fun stateFlow(): Flow<UserInfoResponse> = FlowMapper(dataStore.data, 6)

    /** The stored user now, for callers outside a coroutine (the start flow's free-uses prompt). */
    override fun getUserInfo(): UserInfoResponse? = runBlocking { stateFlow().firstOrNull() }

    /** Writes what AssetInfoSaver writes; absent data leaves the store as it is. */
    suspend fun saveAssetInfo(info: AssetInfoResponse?) {
        if (info == null) return
        @Suppress("UNCHECKED_CAST")
        dataStore.edit(AssetInfoSaver(info, null) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        @JvmField val userId = intPreferencesKey("userId")
        @JvmField val token = stringPreferencesKey("token")
        @JvmField val nickname = stringPreferencesKey("nickname")
        @JvmField val headImgUrl = stringPreferencesKey("headImgUrl")
        @JvmField val mobile = stringPreferencesKey("mobile")
        @JvmField val bindWechat = booleanPreferencesKey("bindWechat")
        @JvmField val loginType = intPreferencesKey("loginType")
        @JvmField val expireTime = stringPreferencesKey("expireTime")
        @JvmField val vip = booleanPreferencesKey("vip")
        @JvmField val loggedIn = booleanPreferencesKey("loggedIn")
        @JvmField val usableCount = intPreferencesKey("usableCount")
        @JvmField val scoreCount = intPreferencesKey("scoreCount")
        @JvmField val isGive = intPreferencesKey("isGive")
    }
}
