/*
 * On API 30 and later, checks all-files access and, if it is missing, shows a confirm dialog whose
 * confirm button opens the system settings screen. Below API 30 it continues at once.
 */
package app.ui

import android.os.Build
import android.os.Environment
import app.dialog.DialogUtils
import com.ralterix.android.word.ui.BaseFragment

/** Lambda: asks for all-files access if missing, then continues either way */
class StorageAccessPrompt(private val fragment: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            if (Environment.isExternalStorageManager()) {
                fragment.onStoragePermissionChecked()
            } else {
                if (sdkInt >= 30) {
                    DialogUtils.showConfirmDialog(
                        fragment.requireContext(),
                        "权限申请",
                        "为了更好的使用文件管理，需要您授权管理所有文件的权限，是否要进行授权？",
                        onConfirm = AllFilesAccessLauncher(fragment))
                }
                // This runs right after the dialog is shown, without waiting for the user's
                // answer, so every path here ends by calling onStoragePermissionChecked.
                fragment.onStoragePermissionChecked()
            }
        } else {
            fragment.onStoragePermissionChecked()
        }
    }
}
