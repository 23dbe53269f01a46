package app.fragment.handlers

import android.view.View
import app.dialog.PermissionChecker
import com.ralterix.android.word.ui.fragment.TabFileFragment
import com.whxm.officewords.R
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on each resume of the Documents tab (TabFileResumedCollector): the import entry sll_import
 * shows again once storage access is granted (refreshOnVisible hides it without).
 */
class TabFileResumedHandler(private val fragment: TabFileFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val granted = PermissionChecker.isStorageGranted(fragment.requireContext())
        fragment.view?.findViewById<View>(R.id.sll_import)?.visibility = if (granted) View.VISIBLE else View.GONE
    }
}
