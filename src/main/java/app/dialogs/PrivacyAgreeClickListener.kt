package app.dialogs

import android.view.View
import android.widget.Toast
import app.ui.ActionDispatcher
import com.pelsavel.android.me.repository.localcache.AdLocalCache
import com.ralterix.android.word.databinding.LayoutPrivacyActionDefaultBinding
import com.ralterix.android.word.databinding.LayoutPrivacyActionStrictBinding
import com.whxm.officewords.R

/**
 * The privacy dialog's agree button. Kind 2 (the strict action row: dispatcher, dialog, binding)
 * agrees only once its check box is ticked, else it asks for the tick; kind 3 (the default row:
 * binding, dispatcher, dialog) ticks the check box inside the button and agrees. Agreeing stores
 * the consent, closes the dialog and lets the start flow go on.
 */
class PrivacyAgreeClickListener(private val kind: Int, private val first: Any, private val second: Any, private val third: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> {
                val binding = third as LayoutPrivacyActionStrictBinding
                if (binding.checkBox.isChecked) {
                    agree(first as ActionDispatcher, second as PrivacyDialog)
                } else {
                    Toast.makeText(view.context, R.string.privacy_check_first, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                (first as LayoutPrivacyActionDefaultBinding).checkbox.setChecked(true)
                agree(second as ActionDispatcher, third as PrivacyDialog)
            }
        }
    }

    private fun agree(onAgree: ActionDispatcher, privacyDialog: PrivacyDialog) {
        AdLocalCache.isPrivacyAgree = true
        privacyDialog.dialog.dismiss()
        onAgree()
    }
}
