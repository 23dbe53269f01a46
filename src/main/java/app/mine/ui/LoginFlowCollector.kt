/*
 * Passes each stateFlow value from the view model to loginStateBlock in order, letting each call
 * finish before the next value is handled.
 */
package app.mine.ui

import com.ralterix.android.word.ui.mine.LoginActivity

internal suspend fun com.ralterix.android.word.ui.mine.LoginActivity.loginFlowCollector() {
    loginViewModel.stateFlow.collect {
        loginStateBlock(it)
    }
}
