/*
 * Handles one event from the VIP view model. An Error shows its message. A UserInfoEvent refreshes
 * VIP info and closes the screen. Both branches send VipPurchaseEvent through the events of the
 * current uiState value, and any other event is ignored.
 */
package app.mine.ui

import app.dialog.LoginEvent
import app.dialog.UserInfoEvent
import app.dialog.VipPurchaseEvent
import com.ralterix.android.word.ui.mine.VipActivity
import app.util.MiscUtils

internal suspend fun com.ralterix.android.word.ui.mine.VipActivity.vipEventHandler(event: LoginEvent) {
    when (event) {
        is LoginEvent.Error -> {
            MiscUtils.showError(
                this,
                event.message
            )
            vipViewModel.uiState.value.events.sendEvent(VipPurchaseEvent)
        }

        is UserInfoEvent -> {
            userInfo.getVipInfo()
            vipViewModel.uiState.value.events.sendEvent(VipPurchaseEvent)
            finish()
        }

        else -> {}
    }
}
