package app.sparse

import android.app.Dialog
import android.view.View

/**
 * A dialog's button whose action gets the dialog itself and closes it when it is done (kind 7, the
 * confirm of the Mine tab's contact dialog).
 */
class DialogClickListener(
    private val kind: Int,
    private val action: (Any?) -> Unit,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(dialog)
    }
}
