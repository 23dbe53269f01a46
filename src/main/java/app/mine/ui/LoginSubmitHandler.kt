/*
 * Submits the etPhone and etCode text to the view model's login as email and password and shows
 * the result. On success the activity closes from the dialog's callback. On error only the message
 * is shown, so the user can retry.
 */
package app.mine.ui

import com.ralterix.android.word.ui.mine.LoginActivity
import result.ErrorResult
import result.FetchSuccess
import app.util.MiscUtils

internal suspend fun com.ralterix.android.word.ui.mine.LoginActivity.loginSubmitHandler() {
    val email = binding.etPhone.text?.toString() ?: ""
    val password = binding.etCode.text?.toString() ?: ""

    // 登录请求在ViewModel中切换到IO线程执行
    val loginResult = loginViewModel.login(email, password)

    when (loginResult) {
        is FetchSuccess -> {
            MiscUtils.showSuccess(
                this,
                "登录成功",
                { finish() }
            )
        }

        is ErrorResult -> {
            MiscUtils.showError(
                this,
                loginResult.e.message
            )
        }
    }
}
