package app.login

import com.ralterix.android.word.databinding.ActivityLoginBinding
import com.ralterix.android.word.databinding.ActivityWechatLoginBinding
import com.ralterix.android.word.ui.mine.LoginActivity
import com.ralterix.android.word.ui.mine.WeChatLoginActivity

/**
 * "Agree" in a login screen's agreement dialog: the box gets ticked and the login goes ahead. kind 3 is
 * LoginActivity (binding, activity), kind 4 WeChatLoginActivity.
 */
class LoginCallback(private val kind: Int, private val binding: Any, private val activity: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                (binding as ActivityLoginBinding).cbAgreement.isChecked = true
                (activity as LoginActivity).loginViewModel.login()
            }
            4 -> {
                (binding as ActivityWechatLoginBinding).cbAgreement.isChecked = true
                (activity as WeChatLoginActivity).viewModel.login()
            }
            else -> throw IllegalArgumentException("LoginCallback kind $kind")
        }
    }
}
