package app.prefs

import androidx.datastore.preferences.core.Preferences
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.FlowCollector

/** Hands each Preferences on to collector as the value FlowMapper's mode picks. */
class PreferenceFlow<T>(private val collector: FlowCollector<T>, private val mode: Int) : FlowCollector<Preferences> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Preferences) = collector.emit(map(value) as T)

    private fun map(p: Preferences): Any? = when (mode) {
        5 -> p[ContextHolder.token]
        6 -> UserInfoResponse(
            id = p[ContextHolder.userId] ?: 0,
            nickname = p[ContextHolder.nickname] ?: "",
            head_img_url = p[ContextHolder.headImgUrl] ?: "",
            mobile = p[ContextHolder.mobile] ?: "",
            expire_time = p[ContextHolder.expireTime] ?: "",
            is_vip = p[ContextHolder.vip] ?: false,
            is_give = p[ContextHolder.isGive] ?: 0,
            isGuest = p[ContextHolder.loggedIn] != true,
            usable_count = p[ContextHolder.usableCount] ?: 0,
            score_count = p[ContextHolder.scoreCount] ?: 0,
        )
        else -> throw IllegalArgumentException("FlowMapper mode $mode")
    }
}
