/*
 * Works as a no-argument callback that opens the PDF import screen when storage permission is
 * held; otherwise it sets the fragment's pendingImport flag and asks for permission instead.
 */
package app.fragment.handlers

import android.content.Intent
import app.dialog.PermissionChecker
import com.ralterix.android.word.ui.file.ImportPdfActivity
import com.ralterix.android.word.ui.fragment.TabFileFragment

class FileImportAction(private val fragment: TabFileFragment, private val kind: Int) : () -> Unit {
        private fun performAction() {
            if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                // On this path only the flag and the request happen; the import screen is not
                // opened here.
                fragment.pendingImport = true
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

    override fun invoke() = performAction()

}
