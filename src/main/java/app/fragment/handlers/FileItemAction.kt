/*
 * Runs one action on a FileItem from WhxmjyHomeFragment, chosen by type: 0 opens a rename dialog,
 * 1 asks for confirmation, and any other value passes the item to the view model's transferFile.
 */
package app.fragment.handlers

import app.dialog.DialogUtils
import app.ui.FileActionCallback
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment

/**
 * 文件项操作回调
 */
class FileItemAction(
    private val fragment: WhxmjyHomeFragment,
    private val item: FileItem,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // The rename dialog starts from the current name and reports back through a
            // FileActionCallback built with code 2.
            0 -> DialogUtils.showRenameDialog(
                fragment.requireActivity(),
                item.name,
                FileActionCallback(2, item, fragment)
            )
            // Confirming runs a new FileItemAction with type 2, which takes the else branch below.
            1 -> DialogUtils.showConfirmDialog(
                fragment.requireContext(),
                "提示",
                "确定删除该文件吗？",
                FileItemAction(fragment, item, 2)
            )
            else -> {
                // Transfers a single-item list; HomeClickHandler types 4 and 5 are the two
                // callbacks.
                fragment.viewModel.transferFile(
                    fragment.requireContext(),
                    listOf(item),
                    HomeClickHandler(fragment, 4),
                    HomeClickHandler(fragment, 5)
                )
            }
        }
    }
}
