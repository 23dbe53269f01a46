package listener

import android.content.Intent
import android.view.View
import com.ralterix.android.word.ui.file.ImportPdfActivity

/**
 * The import screen's buttons, by kind: 0 back, 1 and 3 the system file picker (tv_sys_file and its
 * icon; the picked file comes back to the screen's filePickerLauncher), 2 import the picked PDF.
 */
class ImportPdfClickListener(private val activity: ImportPdfActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1, 3 -> activity.filePickerLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf").addCategory(Intent.CATEGORY_OPENABLE)
            )
            2 -> activity.getViewModel().selectedPath?.let { activity.importPdf(it, true) }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
