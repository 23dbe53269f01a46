package app.user.api

import app.json.JsonSerializer
import app.prefs.UserDataStore
import com.ralterix.android.repository.network.api.service.UserService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The app backend's repository (a Koin single, not a view model): the user service, the runner of
 * its calls, the user's DataStore, and the process scope its background requests run in.
 */
class DictionaryViewModel : KoinComponent {
    private val users: UserService by inject()
    private val requests: JsonSerializer by inject()
    val userDataStore: UserDataStore by inject()

    fun userService(): UserService = users

    fun apiService(): JsonSerializer = requests

    fun service(): JsonSerializer = requests

    fun scope(): CoroutineScope = get()
}
