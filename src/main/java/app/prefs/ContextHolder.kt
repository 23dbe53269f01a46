package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow

private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user")

/**
 * The user's DataStore: the session and account values that LoginResponseSaver and
 * AssetInfoSaver write under the keys below.
 */
class ContextHolder(context: Context) {
    val dataStore: DataStore<Preferences> = context.userDataStore

    /** The stored user, again on each change. */
    fun stateFlow(): Flow<UserInfoResponse> = FlowMapper(dataStore.data, 6)

    /** Writes what AssetInfoSaver writes; absent data leaves the store as it is. */
    suspend fun saveAssetInfo(info: AssetInfoResponse?) {
        if (info == null) return
        dataStore.edit {
            it[userId] = info.id
            it[usableCount] = info.usable_count
            it[scoreCount] = info.score_count
            it[expireTime] = info.expire_time
            it[vip] = info.is_vip
            it[isGive] = info.is_give
        }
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
