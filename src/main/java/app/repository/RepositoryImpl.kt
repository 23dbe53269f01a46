package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.api.safeApiCall
import app.prefs.UserDataStore
import app.prefs.LoginResponseSaver
import app.prefs.PreferencesClearer
import com.ralterix.android.extrainfo.network.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.service.LoginService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The session: the user's DataStore and the guest session made when none is stored. */
class RepositoryImpl : KoinComponent {
    private val loginService: LoginService by inject()
    private val store: UserDataStore by inject()

    fun preferenceStore(): UserDataStore = store

    /**
     * Registers a guest and stores the returned session (token, user id, ...) as not logged in.
     * Returns safeApiCall's SuccessResult or ErrorResult.
     */
    suspend fun createSession(): Any = safeApiCall<Any>({
        ApiResponse.of(loginService.guestRegister(HashMap()))
    }, {
        @Suppress("UNCHECKED_CAST")
        store.dataStore.edit(LoginResponseSaver(it.data as LoginResponse, false, null) as suspend (MutablePreferences) -> Unit)
    })

    /** Logs out (settings): the session ends on the server, then [endSession]. */
    suspend fun logout(): Any = endSession { loginService.logout(HashMap()) }

    /** Deletes the account (settings): the server removes it, then [endSession]. */
    suspend fun unregister(): Any = endSession { loginService.unregister(HashMap()) }

    /**
     * After the call succeeds, every stored value is cleared and a guest session is made, as at the
     * first start. Returns the call's SuccessResult or ErrorResult; a failed call leaves the session.
     */
    private suspend fun endSession(call: suspend () -> com.ralterix.android.repository.network.api.ApiResponse<*>): Any =
        safeApiCall<Any>({ ApiResponse.of(call()) }, {
            @Suppress("UNCHECKED_CAST")
            store.dataStore.edit(PreferencesClearer(2, null) as suspend (MutablePreferences) -> Unit)
            createSession()
        })
}
