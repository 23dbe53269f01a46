/*
 * Reacts to one LoginEvent. An Error shows its message and calls loginFailedNumber. A LoginCode
 * logs in with the event's email and shows either success or the error message, and both dialogs
 * get finish as their callback. Idle and every other event are ignored.
 */
package app.mine.ui

import app.dialog.LoginEvent
import app.util.MiscUtils
import com.ralterix.android.word.ui.mine.LoginActivity
import result.ErrorResult
import result.FetchSuccess

internal suspend fun com.ralterix.android.word.ui.mine.LoginActivity.loginResultCollector(event: LoginEvent) {
    when (event) {
        is LoginEvent.Error -> {
            MiscUtils.showError(
                this,
                event.message
            )
            // Runs once per Error event; finish is not called on this path, so the screen stays
            // open for another try.
            loginViewModel.loginFailedNumber()
        }

        is LoginEvent.LoginCode -> {
            when (val loginCodeResult = loginViewModel.loginCode(event.email)) {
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
                        loginCodeResult.e.errorMessage,
                        { finish() }
                    )
                }
            }
        }

        is LoginEvent.Idle -> {}

        else -> {}
    }
}
