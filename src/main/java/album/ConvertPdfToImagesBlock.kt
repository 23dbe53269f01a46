package album

import android.content.Context
import android.os.ParcelFileDescriptor
import app.album.ConvertingState
import app.album.ErrorState
import app.album.ResultState
import app.util.renderPdfPages
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The first step of a PDF conversion (PdfConvertActivity.convertPdfToImages, on the background
 * dispatcher): every page of the PDF drawn to a JPEG in the new folder outputPath, in page order. The
 * view model's state goes Converting, then Result with the page images' paths, or Error when the PDF
 * could not be read or has no page (the folder is then removed). [isPart] tells a PDF picked with the
 * system picker (a copy) from one of the list; both are drawn alike.
 */
class ConvertPdfToImagesBlock(
    private val viewModel: PdfPagerViewModel,
    private val pdfFilePath: String,
    private val outputPath: String,
    @Suppress("unused") private val isPart: Boolean,
) : suspend (CoroutineScope) -> Unit, KoinComponent {
    /** The coroutine-body form that PdfConvertActivity launches. */
    constructor(
        viewModel: PdfPagerViewModel, pdfFilePath: String, outputPath: String, isPart: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, pdfFilePath, outputPath, isPart)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = ConvertingState.INSTANCE
        val pages = try {
            ParcelFileDescriptor.open(File(pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY).use {
                renderPdfPages(get<Context>(), it, File(outputPath))
            }
        } catch (e: Exception) {
            emptyList()
        }
        if (pages.isEmpty()) {
            File(outputPath).deleteRecursively()
            viewModel.state.value = ErrorState("处理失败")
        } else {
            viewModel.state.value = ResultState(pages)
        }
    }
}
