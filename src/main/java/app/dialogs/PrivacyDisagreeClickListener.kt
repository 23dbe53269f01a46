package app.dialogs

import android.view.View

/**
 * The privacy dialog's disagree button (kind 0 under the strict action row, 1 under the default
 * one): closes the dialog without storing consent, then runs the disagree action.
 */
class PrivacyDisagreeClickListener(
    private val privacyDialog: PrivacyDialog,
    private val onDisagree: () -> Unit,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        privacyDialog.dialog.dismiss()
        onDisagree()
    }
}
