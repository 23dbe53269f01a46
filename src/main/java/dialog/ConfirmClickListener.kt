package dialog

import android.app.Dialog
import android.view.View

/** A dialog's confirm button (kind 9, the memo delete dialog): runs onConfirm, then closes the dialog. */
class ConfirmClickListener(
    private val onConfirm: () -> Unit,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onConfirm()
        dialog.dismiss()
    }
}
