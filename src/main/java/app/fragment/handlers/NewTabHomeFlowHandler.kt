package app.fragment.handlers

import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.word.ui.fragment.NewTabHomeFragment

/**
 * Takes each stored user (NewTabHomeFlowCollector) into the Home tab's camera quota.
 */
class NewTabHomeFlowHandler(private val fragment: NewTabHomeFragment) : suspend (UserInfoResponse) -> Unit {
    override suspend fun invoke(user: UserInfoResponse) {
        fragment.cameraQuota = user.cameraQuota()
    }
}
