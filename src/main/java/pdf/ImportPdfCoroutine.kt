package pdf

import android.content.Context
import app.album.ConvertingState
import app.album.ErrorState
import app.album.ResultState
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The import of a PDF (ImportPdfActivity.importPdf, on the IO dispatcher): copies it into the new
 * document folder outputPath as result.pdf, replacing one there only when overwrite is set. The
 * view model's state goes Converting, then Result with the copy's path, or Error (the empty folder
 * is then removed, so no empty document is left in the list).
 */
class ImportPdfCoroutine(
    private val viewModel: PdfPagerViewModel,
    private val pdfFilePath: String,
    private val outputPath: String,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val overwrite: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that ImportPdfActivity launches. */
    constructor(
        viewModel: PdfPagerViewModel, pdfFilePath: String, outputPath: String, context: Context, overwrite: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, pdfFilePath, outputPath, context, overwrite)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = ConvertingState.INSTANCE
        val target = File(outputPath, RESULT_NAME)
        viewModel.state.value = try {
            File(pdfFilePath).copyTo(target, overwrite)
            ResultState(listOf(target.path))
        } catch (e: IOException) {
            File(outputPath).delete()
            ErrorState("导入失败")
        }
    }

    companion object {
        /** The name an imported PDF has in its document folder (PdfViewerActivity opens it). */
        const val RESULT_NAME = "result.pdf"
    }
}
