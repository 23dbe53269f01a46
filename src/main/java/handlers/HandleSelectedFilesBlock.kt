package handlers

import android.content.Intent
import app.api.ApiError
import app.dispatch.SwitchDispatcher
import app.file.FileRepository
import app.util.MiscUtils
import com.ralterix.android.word.ui.file.LongImageDetailActivity
import com.ralterix.android.word.ui.file.PdfConvertActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The second step of a PDF conversion (PdfConvertActivity.handleSelectedFiles, on the background
 * dispatcher): the rendered page images made into the screen's convert type's result
 * (ConvertedDocument), then, on the main thread, the loading dialog closed (SwitchDispatcher 12) and
 * the result opened: Word in WordDetailActivity (SwitchDispatcher 14), PPT and Excel in
 * OfficeDetailActivity (13), the long image in LongImageDetailActivity; a failure is told.
 */
class HandleSelectedFilesBlock(
    private val activity: PdfConvertActivity,
    private val pages: List<String>,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that PdfConvertActivity launches. */
    constructor(activity: PdfConvertActivity, pages: List<String>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(activity, pages)

    override suspend fun invoke(scope: CoroutineScope) {
        val convertType = activity.convertType
        var failure = "处理失败"
        val result = try {
            ConvertedDocument.make(activity, FileRepository(), convertType, pages)
        } catch (e: ApiError) {
            e.errorMessage?.let { failure = it }
            null
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            val open: (Boolean) -> Unit = { done ->
                when {
                    !done -> MiscUtils.showToast(activity, failure)
                    convertType == 0 -> SwitchDispatcher(14, activity, File(result!!))(true)
                    convertType == 3 -> {
                        activity.startActivity(
                            Intent(activity, LongImageDetailActivity::class.java)
                                .putStringArrayListExtra("images", arrayListOf(result!!))
                        )
                        activity.finish()
                    }
                    else -> SwitchDispatcher(13, activity, result)(true)
                }
            }
            SwitchDispatcher(12, activity, open)(result != null)
        }
    }
}
