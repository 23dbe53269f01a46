package app.ui

import android.content.Intent
import android.net.Uri
import com.ralterix.android.word.ui.BaseFragment

/** Lambda: opens the system screen for granting all-files access to this app */
class AllFilesAccessLauncher(private val fragment: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
        // The package URI points the settings screen at this app's own entry.
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.allFilesAccessLauncher.launch(intent)
    }
}
