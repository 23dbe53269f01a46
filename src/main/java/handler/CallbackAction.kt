package handler

import android.app.Dialog

/**
 * A dialog's confirm button (kind 2, the start flow's VIP dialog): hands the dialog to the confirm
 * action, which closes it when it is done.
 */
class CallbackAction(private val kind: Int, private val action: (Any?) -> Unit, private val dialog: Dialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        action(dialog)
    }
}
