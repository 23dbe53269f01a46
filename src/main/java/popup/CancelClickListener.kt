package popup

import android.app.Dialog
import android.view.View

/** A dialog's cancel button (kind 3, the memo delete dialog): closes the dialog. */
class CancelClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
