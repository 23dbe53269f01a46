/*
 * Dispatches the mine tab's actions by kind. Settings and VIP screens open only after a login
 * check, and the feedback and about screens open directly. Kinds 6 to 8 and any unlisted kind open
 * web pages, while kind 4 builds a contact-service dialog. That dialog's confirm button leads to a
 * handler of kind 3, whose invoke receives the Dialog itself and launches DeleteAccountJob in the
 * view model's scope. Because invoke routes kind 3 away first, onClick never runs for it.
 */
package app.fragment.handlers

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.DialogDismissListener
import app.dialog.AppConfig
import app.sparse.DialogClickListener
import app.util.CommonUtils
import app.util.UrlConfig
import app.web.WebLauncher
import com.ralterix.android.word.ui.fragment.TabMineFragment
import com.ralterix.android.word.ui.mine.AboutUsActivity
import com.ralterix.android.word.ui.mine.FeedbackActivity
import com.ralterix.android.word.ui.mine.SettingActivity
import com.ralterix.android.word.ui.mine.VipActivity
import com.whxm.officewords.R
import kotlinx.coroutines.launch

// kind selects the action; kind 3 receives the contact dialog instead of a view
class MineClickHandler(private val fragment: TabMineFragment, private val kind: Int) : (Any?) -> Unit {

    private fun onClick(v: View) {
        when (kind) {
            0 -> {
                // If checkLogin returns false, no screen opens; the same holds for kind 1.
                if ((fragment.viewModel).checkLogin(fragment.requireContext()))
                    fragment.startActivity(
                        Intent(
                            fragment.activity,
                            SettingActivity::class.java
                        )
                    )
            }

            1 -> {
                if ((fragment.viewModel).checkLogin(fragment.requireContext()))
                    fragment.startActivity(
                        Intent(
                            fragment.activity,
                            VipActivity::class.java
                        )
                    )
            }

            2 -> {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        FeedbackActivity::class.java
                    )
                )
            }

            4 -> {
                val context = fragment.requireContext()
                // A new dialog is built on every click of this kind, and no reference to it is
                // kept beyond the listeners below.
                val dialog = Dialog(context, R.style.NormalDialogStyle)
                val inflate = LayoutInflater.from(context)
                // The layout is inflated with a null parent and only then set as the dialog's
                // content view.
                val design = inflate.inflate(R.layout.dialog_contact_service, null)
                // The confirm listener is given code 7, a kind 3 handler and this dialog. Kind 3's
                // invoke expects a Dialog as its argument.
                design.findViewById<View>(R.id.btn_confirm)
                    .setOnClickListener(DialogClickListener(7, MineClickHandler(fragment, 3), dialog))
                // The close icon goes through the safe click wrapper with a DialogDismissListener
                // of code 0.
                CommonUtils.setSafeClickListener(
                    design.findViewById<View>(R.id.iv_close),
                    DialogDismissListener(dialog, 0)
                )
                dialog.setContentView(design)
                // Besides the close icon, a tap outside the dialog or the back key can also
                // dismiss it.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }

            5 -> {
                fragment.startActivity(Intent(fragment.activity, AboutUsActivity::class.java))
            }

            6 -> {
                // The URL is the base URL followed directly by accountService, joined by plain
                // string concatenation; kind 7 builds its URL the same way.
                WebLauncher.openWebPage(
                    fragment.requireContext(),
                    AppConfig.userInfoUrl + AppConfig.accountService,
                    "个人信息收集清单"
                )
            }

            7 -> {
                WebLauncher.openWebPage(
                    fragment.requireContext(),
                    AppConfig.thirdInfoUrl + AppConfig.accountService,
                    "第三方信息共享清单"
                )
            }

            8 -> {
                WebLauncher.openWebPage(
                    fragment.requireContext(),
                    UrlConfig.privacyPolicyUrl(),
                    "隐私政策"
                )
            }

            else -> {
                // Every kind not matched above lands here and opens the user agreement page.
                WebLauncher.openWebPage(
                    fragment.requireContext(),
                    UrlConfig.userAgreementUrl(),
                    "用户协议"
                )
            }
        }
    }


    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> {
                // A null or non-Dialog argument throws ClassCastException.
                val dialog = p1 as Dialog
                (fragment.viewModel).viewModelScope.launch {
                    // The job runs in viewModelScope, so it is cancelled when the view model is
                    // cleared, not when the fragment's view goes away.
                    DeleteAccountJob(fragment, dialog)
                }
            }

            else -> onClick(p1 as View)
        }
    }

}
