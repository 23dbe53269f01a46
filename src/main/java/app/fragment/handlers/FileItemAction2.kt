/*
 * Works as a no-argument callback on one file item, where kind picks the step: 0 opens a rename
 * dialog, 1 asks for delete confirmation, and any other kind hands the item to the view model's
 * transferFile. Confirming in kind 1 builds a new instance of kind 2, so a delete runs as kind 1
 * followed by kind 2.
 */
package app.fragment.handlers

import app.dialog.DialogUtils
import app.ui.FileActionCallback
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.fragment.TabFileFragment

class FileItemAction2(private val fragment: TabFileFragment, private val item: FileItem, private val kind: Int) : () -> Unit {
        private fun performAction() {
            when (kind) {
                0 -> {
                    // The rename result goes to a FileActionCallback built with code 1, this item
                    // and the fragment.
                    DialogUtils.showRenameDialog(
                        fragment.requireActivity(),
                        item.name, FileActionCallback(1, item, fragment)
                    )
                }

                1 -> {
                    // confirming runs the transfer action (kind 2)
                    DialogUtils.showConfirmDialog(
                        fragment.requireContext(),
                        "温馨提示",
                        "确定删除此文件吗？",
                        FileItemAction2(fragment, item, 2),
                        984
                    )

                }

                else -> {
                    // The item is wrapped in a one-element list, and TabFileClickAction kinds 5
                    // and 6 are passed as the two callbacks.
                    fragment.viewModel.transferFile(
                        fragment.requireContext(),
                        listOf(item),
                        TabFileClickAction(fragment, 5),
                        TabFileClickAction(fragment, 6)
                    )
                }
            }
        }

    override fun invoke() = performAction()

}
