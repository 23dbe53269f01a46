/*
 * Reloads user info for each value it receives, but returns early on null or empty strings so no
 * load starts for them.
 */
package app.ui

import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.viewmodel.UserInfoViewModel

/** Suspend lambda that refreshes UserInfoViewModel on value change */
class UserInfoRefresh(private val activity: MainActivity) {
    suspend fun refresh(value: String?) {
        if (value.isNullOrEmpty()) return
        val vm = activity.userInfoViewModel.value as UserInfoViewModel
        vm.loadUserInfo()
    }
}
