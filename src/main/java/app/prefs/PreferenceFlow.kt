/*
 * Sits between the DataStore's Preferences flow and a typed collector: FlowMapper collects its
 * source through this class, which converts each snapshot and emits the result downstream.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.FlowCollector

/** Hands each Preferences on to collector as the value FlowMapper's mode picks. */
class PreferenceFlow<T>(private val collector: FlowCollector<T>, private val mode: Int) : FlowCollector<Preferences> {
    /**
     * T is unchecked. Mode 5 yields a nullable String, null when no token is stored, so T must fit
     * the mode.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Preferences) = collector.emit(map(value) as T)

    /**
     * An unknown mode throws IllegalArgumentException on the first emission, not at construction.
     */
    private fun map(p: Preferences): Any? = when (mode) {
        5 -> p[UserDataStore.token]
        // Missing keys fall back to 0, "" or false. isGuest holds unless loggedIn is stored as
        // true.
        6 -> UserInfoResponse(
            id = p[UserDataStore.userId] ?: 0,
            nickname = p[UserDataStore.nickname] ?: "",
            head_img_url = p[UserDataStore.headImgUrl] ?: "",
            mobile = p[UserDataStore.mobile] ?: "",
            expire_time = p[UserDataStore.expireTime] ?: "",
            is_vip = p[UserDataStore.vip] ?: false,
            is_give = p[UserDataStore.isGive] ?: 0,
            isGuest = p[UserDataStore.loggedIn] != true,
            usable_count = p[UserDataStore.usableCount] ?: 0,
            score_count = p[UserDataStore.scoreCount] ?: 0,
        )
        else -> throw IllegalArgumentException("FlowMapper mode $mode")
    }
}
