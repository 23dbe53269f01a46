/*
 * Sends a login code to the address typed into etPhone and reports the outcome. On success it
 * shows a confirmation and then calls onCodeSent; on error it shows the message and does not call
 * onCodeSent.
 */
package app.mine.ui

import com.ralterix.android.word.ui.mine.LoginActivity
import result.ErrorResult
import result.FetchSuccess
import app.util.MiscUtils

internal suspend fun com.ralterix.android.word.ui.mine.LoginActivity.loginSendCodeHandler() {
    // Null text becomes an empty string, which is still passed to sendLoginCode.
    val email = binding.etPhone.text?.toString() ?: ""

    // 发送请求在ViewModel中切换到IO线程执行
    val sendCodeResult = loginViewModel.sendLoginCode(email)

    when (sendCodeResult) {
        is FetchSuccess -> {
            MiscUtils.showSuccess(
                this,
                "验证码已成功发送到您的手机"
            )
            loginViewModel.onCodeSent()
        }

        is ErrorResult -> {
            // 处理错误状态
            MiscUtils.showError(
                this,
                sendCodeResult.e.errorMessage
            )
        }
    }
}
