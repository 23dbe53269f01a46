package listener

import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.file.ImportPdfActivity

/** A tapped row of the import screen's PDF list (kind 0): that PDF becomes the one to import. */
class PdfItemClickListener(private val activity: ImportPdfActivity, private val kind: Int) : (FileItem, Int) -> Unit {
    override fun invoke(item: FileItem, position: Int) {
        when (kind) {
            0 -> {
                activity.getViewModel().selectedPath = item.path
                activity.updateImportButton()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
