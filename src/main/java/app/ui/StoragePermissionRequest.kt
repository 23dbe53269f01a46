/*
 * Makes the same all-files access check as StorageAccessPrompt, but when access is missing it only
 * shows the confirm dialog and does not call onStoragePermissionChecked on that path.
 */
package app.ui

import android.os.Build
import android.os.Environment
import app.dialog.DialogUtils
import com.ralterix.android.word.ui.BaseFragment

/** Lambda: requests storage permission */
class StoragePermissionRequest(private val fragment: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            if (Environment.isExternalStorageManager()) {
                fragment.onStoragePermissionChecked()
            } else if (sdkInt >= 30) {
                DialogUtils.showConfirmDialog(
                    fragment.requireContext(),
                    "权限申请",
                    "为了更好的使用文件管理，需要您授权管理所有文件的权限，是否要进行授权？",
                    onConfirm = AllFilesAccessLauncher(fragment))
            }
        } else {
            // Below API 30 there is no all-files access check, so the fragment continues at once.
            fragment.onStoragePermissionChecked()
        }
    }
}
