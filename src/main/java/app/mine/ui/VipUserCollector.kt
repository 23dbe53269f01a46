/*
 * Sends each view model event to vipEventHandler; a newer event cancels a handler that is still
 * suspended.
 */
package app.mine.ui

import com.ralterix.android.word.ui.mine.VipActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun com.ralterix.android.word.ui.mine.VipActivity.vipUserCollector() {
    vipViewModel.eventFlow.collectLatest { event ->
        vipEventHandler(event)
    }
}
