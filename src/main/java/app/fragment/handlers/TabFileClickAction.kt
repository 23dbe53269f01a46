/*
 * One callback type whose kind, fixed at construction, picks the behaviour. Kinds 0, 1, 3 and 4
 * expect a View and run a click action, kind 5 expects a Boolean result, and any other kind
 * refreshes the fragment's view model.
 */
package app.fragment.handlers

import android.content.Intent
import android.view.View
import com.ralterix.android.word.ui.file.FileEditActivity
import com.ralterix.android.word.ui.file.ImportPdfActivity
import com.ralterix.android.word.ui.file.LocalFileActivity
import com.ralterix.android.word.ui.fragment.TabFileFragment
import ads.load.EventTracker
import app.dialog.PermissionChecker
import app.util.MiscUtils

class TabFileClickAction(private val fragment: TabFileFragment, private val kind: Int) : (Any?) -> Unit {

    fun onClick(view: View) {
        when (this.kind) {
            // Opens the editor only when the list adapter has items; otherwise it shows a text
            // tip.
            0 -> if (fragment.adapter.data.isEmpty()) {
                MiscUtils.showTextTip(this.fragment, "暂无可编辑文件")
            } else {
                fragment.startActivity(Intent(fragment.getActivity(), FileEditActivity::class.java))
            }
            1 -> EventTracker.track(
                10,
                fragment.requireActivity(),
                FileImportAction(fragment, 0),
                null
            )
            // pendingImport is set before the permission request, recording that an import was
            // asked for. When permission is already granted, the import screen opens directly.
            3 -> if (!PermissionChecker.isGranted(fragment.requireContext())) {
                fragment.pendingImport = true
                fragment.requestPermission()
            } else {
                fragment.startActivity(Intent(fragment.getActivity(), ImportPdfActivity::class.java))
            }
            else -> fragment.startActivity(Intent(fragment.getActivity(), LocalFileActivity::class.java))
        }
    }

    override fun invoke(p1: Any?) {
        val action = this.fragment
        when (this.kind) {
            0, 1, 3, 4 -> onClick(p1 as View)
            // A non-Boolean argument throws at the cast; true and false each show their own tip.
            5 -> if (p1 as Boolean) MiscUtils.showTextTip(action, "删除成功") else MiscUtils.showTextTip(action, "删除失败")
            else -> action.viewModel.refresh()
        }
    }
}
