package handlers

import android.content.Intent
import android.view.View
import com.ralterix.android.word.ui.file.PdfConvertActivity

/**
 * PdfConvertActivity's buttons, by kind: 0 back, 1 the system file picker (the picked file comes
 * back to the screen's resultLauncher), 2 convert the picked PDF.
 */
class PdfConvertClickListener(private val activity: PdfConvertActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.resultLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf").addCategory(Intent.CATEGORY_OPENABLE)
            )
            2 -> activity.getPdfPagerViewModel().selectedPath?.let { activity.convertPdfToImages(it, false) }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
