/*
 * Runs an action on WhxmjyHomeFragment chosen by type. Type 0 opens VipActivity. Any other value
 * opens the PDF import screen, but only once the storage permission is held.
 */
package app.fragment.handlers

import android.content.Intent
import app.dialog.PermissionChecker
import com.ralterix.android.word.ui.file.ImportPdfActivity
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import com.ralterix.android.word.ui.mine.VipActivity

/**
 * WHXMJY首页Action处理逻辑
 */
class WhxmjyHomeAction(
    private val fragment: WhxmjyHomeFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> fragment.startActivity(Intent(fragment.activity, VipActivity::class.java))
            else -> {
                // Without the permission, pendingAction 1 and pendingFlag are set before the
                // request so they are in place when the result arrives.
                if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                    fragment.pendingAction = 1
                    fragment.pendingFlag = true
                    fragment.requestStoragePermission()
                } else {
                    fragment.startActivity(Intent(fragment.activity, ImportPdfActivity::class.java))
                }
            }
        }
    }
}
