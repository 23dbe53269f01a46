/*
 * Shows a success-icon tip over a TabMineFragment's activity, with duration 1500 and no end
 * listener.
 */
package app.util

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.ralterix.android.word.ui.fragment.TabMineFragment

fun TabMineFragment.showSuccessTip(str: String?) {
    val activity = requireActivity()
    activity.showTipDialog(str, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, 1500, null)
}
