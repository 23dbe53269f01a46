package dialogs

import android.app.Dialog
import android.view.View

/** A dialog's close (kind 0) or cancel (kind 1) button: dismisses the dialog, then runs onCancel. */
class DismissClickListener(
    private val dialog: Dialog,
    private val onCancel: () -> Unit,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancel()
    }
}
