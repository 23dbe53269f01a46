/*
 * Zero-argument action that dismisses the dialog it was given.
 */
package app.dialog

import android.app.Dialog

internal class DialogDismissAction(private val dialog: Dialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
