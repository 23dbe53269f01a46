package app.ui

import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.viewmodel.UserInfoViewModel

/** Suspend lambda that loads user info */
class UserInfoLoad(private val activity: MainActivity) {
    /**
     * Same reload as UserInfoRefresh, but unconditional, with no value check.
     */
    suspend fun load() {
        val vm = activity.cacheHelper.value as UserInfoViewModel
        vm.loadUserInfo()
    }
}
