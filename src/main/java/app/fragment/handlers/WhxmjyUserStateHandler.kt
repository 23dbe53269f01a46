package app.fragment.handlers

import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment

/**
 * Hands the user's camera quota to WhxmjyHomeIndexCollector, which keeps it in the home's index.
 */
suspend fun WhxmjyUserStateHandler(fragment: WhxmjyHomeFragment, user: UserInfoResponse?) {
    @Suppress("UNCHECKED_CAST")
    (WhxmjyHomeIndexCollector(fragment, null) as suspend (Int) -> Unit)(user.cameraQuota())
}
