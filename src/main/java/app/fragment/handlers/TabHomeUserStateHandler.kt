package app.fragment.handlers

import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.word.ui.fragment.TabHomeFragment

/**
 * Hands the user's camera quota to TabHomeCountCollector, which keeps it in the tab.
 */
suspend fun TabHomeUserStateHandler(fragment: TabHomeFragment, user: UserInfoResponse?) {
    @Suppress("UNCHECKED_CAST")
    (TabHomeCountCollector(fragment, null) as suspend (Int) -> Unit)(user.cameraQuota())
}
