/*
 * Hands each eventFlow event to loginResultCollector; a newer event cancels a handler that is
 * still suspended, for example inside loginCode.
 */
package app.mine.ui

import com.ralterix.android.word.ui.mine.LoginActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun com.ralterix.android.word.ui.mine.LoginActivity.loginStateCollector() {
    loginViewModel.eventFlow.collectLatest { event ->
        loginResultCollector(event)
    }
}
