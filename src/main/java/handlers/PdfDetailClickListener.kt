/*
 * Handles taps on the PDF page grid screen. Each tap reads the screen's FileDetailViewModel, then
 * acts by kind. The gallery save runs on the IO dispatcher with a loading dialog shown until its
 * callback reports back on the main thread. Any other kind throws.
 */
package handlers

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.load.AdLoadLambda
import app.album.SaveImagesToGallery
import app.dialogs.LoadingImportDialog
import app.util.MiscUtils
import com.ralterix.android.word.ui.file.PdfDetailActivity
import com.ralterix.android.word.ui.file.PdfPreviewActivity
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The PDF page grid's actions, picked by [kind]: 0 looks at the pages one under another
 * (PdfPreviewActivity on the same folder), 1 shares the folder's result.pdf, 3 saves the page
 * images to the gallery.
 */
class PdfDetailClickListener(private val activity: PdfDetailActivity, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = activity.viewModel.value as FileDetailViewModel
        when (kind) {
            0 -> activity.startActivity(
                Intent(activity, PdfPreviewActivity::class.java).putExtra("target_path", activity.filePath)
            )
            1 -> {
                // The share case of AdLoadLambda: "文件已丢失" when the PDF is gone.
                val pdf = File(activity.filePath, "result.pdf")
                AdLoadLambda(1, viewModel, activity, "application/pdf")(pdf.exists(), pdf.path)
            }
            3 -> {
                activity.loadingDialog = LoadingImportDialog(activity, null).also { it.show() }
                // Copies the adapter's list at tap time, so the save works on the pages shown then
                // even if the adapter's list changes later.
                val pages = ArrayList<File>(activity.adapter.data)
                // Launched on Main so the dialog and messages are touched on the UI thread
                // whatever thread reports. Only a Boolean true counts as saved; null or any other
                // value shows 保存失败.
                val onSaved: (Any?) -> Unit = { saved ->
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.loadingDialog?.dismiss()
                        activity.loadingDialog = null
                        if (saved == true) MiscUtils.showSuccess(activity, "保存成功") else MiscUtils.showError(activity, "保存失败")
                    }
                }
                // Tied to the screen's lifecycleScope, so the save is cancelled if the screen is
                // destroyed first.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SaveImagesToGallery(pages, viewModel, activity, onSaved, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
