/*
 * Claims the free trial through TrialClaimBlock on the IO dispatcher, then shows a toast in the
 * calling context and runs the callback.
 */
package app.ui

import app.album.TrialClaimBlock
import result.FetchSuccess
import app.util.MiscUtils
import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend lambda that claims trial */
class TrialClaim(private val activity: MainActivity, private val callback: () -> Unit) {
    suspend fun claim() {
        val vm = activity.userInfoViewModel.value as UserInfoViewModel
        val result = withContext(Dispatchers.IO) { TrialClaimBlock(vm)() }
        if (result is FetchSuccess) {
            MiscUtils.showToast(activity, "领取成功")
            callback()
        } else {
            MiscUtils.showToast(activity, "您已领取过免费次数")
            callback()
        }
    }
}
