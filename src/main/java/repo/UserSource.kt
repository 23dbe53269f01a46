package repo

import com.ralterix.android.repository.network.api.model.UserInfoResponse

/** The stored user as the start flow reads it (the free-uses prompt's is_give): the user DataStore. */
interface UserSource {
    /** The stored user, read at once; null when the store has nothing to give. */
    fun getUserInfo(): UserInfoResponse?
}
