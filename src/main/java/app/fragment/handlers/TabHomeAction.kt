/*
 * Runs the home tab's follow-up actions by kind. Kind 0 opens the VIP screen. Kinds 1 and 2 check
 * storage permission before showing the import dialog or opening the PDF import screen. Any other
 * kind opens the import screen with no check. Kinds 1 and 2 are the actions that
 * TabHomeClickHandler hands to EventTracker.requestPermission.
 */
package app.fragment.handlers

import android.content.Intent
import app.dialog.PermissionChecker
import com.ralterix.android.word.ui.file.ImportPdfActivity
import com.ralterix.android.word.ui.fragment.TabHomeFragment
import com.ralterix.android.word.ui.mine.VipActivity

class TabHomeAction(private val fragment: TabHomeFragment, private val kind: Int) : () -> Unit {
    private fun performAction() {
        when (kind) {
            0 -> {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        VipActivity::class.java
                    )
                )
            }

            1 -> {
                if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                    // Pending action 1 is recorded before the storage request, and the import
                    // dialog is not shown on this path.
                    fragment.pendingAction = 1
                    fragment.requestPermissions()
                } else {
                    fragment.showImportDialog()
                }
            }

            2 -> {
                if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                    // Kind 2 records the value 2, which differs from kind 1's value, and does not
                    // open the screen on this path.
                    fragment.pendingAction = 2
                    fragment.requestPermissions()
                } else {
                    fragment.startActivity(
                        Intent(
                            fragment.activity,
                            ImportPdfActivity::class.java
                        )
                    )
                }
            }

            else -> {
                // Unlike kind 2, this branch opens the import screen without checking storage
                // permission.
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        ImportPdfActivity::class.java
                    )
                )
            }
        }
    }

    override fun invoke() = performAction()

}
