package handlers

import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.file.PdfConvertActivity

/** A tapped row of PdfConvertActivity's PDF list (kind 1): that PDF becomes the one to convert. */
class ImportItemListener(private val activity: PdfConvertActivity, private val kind: Int) : (FileItem, Int) -> Unit {
    override fun invoke(item: FileItem, position: Int) {
        when (kind) {
            1 -> {
                activity.selectedIndex = position
                activity.getPdfPagerViewModel().selectedPath = item.path
                activity.updateConvertButton()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
