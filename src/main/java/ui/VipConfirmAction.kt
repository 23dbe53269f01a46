package ui

import android.app.Dialog
import app.callback.DialogStep
import app.dialog.DialogDismissAction
import app.ui.FileActionCallback
import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.viewmodel.UserInfoViewModel

/**
 * The free-uses prompt's confirm (kind 0), handed the prompt: behind the login gate, the reward
 * video whose reward claims the uses (FileActionCallback kind 0); the prompt closes once the claim
 * is done. Not logged in, the gate opens the login screen and the prompt stays for a confirm after it.
 */
class VipConfirmAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val activity: MainActivity,
    private val step: DialogStep,
) : (Any?) -> Unit {
    override fun invoke(dialog: Any?) {
        val userInfo = activity.userInfoViewModel.value as UserInfoViewModel
        if (userInfo.checkLogin(activity)) {
            FileActionCallback(0, activity, step)(true, DialogDismissAction(dialog as Dialog))
        }
    }
}
