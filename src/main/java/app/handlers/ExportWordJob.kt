package app.handlers

import app.api.ApiError
import app.file.DownloadFile
import app.file.FileRepository
import app.file.QueryWordUrl
import app.file.ServiceRepository
import app.util.MiscUtils
import com.ralterix.android.word.ui.file.WordDetailActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import result.FetchSuccess
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Fetches the Word file of a document folder: asks the backend for the document's URL (the id the
 * upload kept under the folder name, WordDetailActivity.fileName), downloads it to
 * <folder>/result.docx and enables the export. A failed call shows the backend's message.
 */
class ExportWordJob(private val activity: WordDetailActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that WordDetailActivity launches. */
    constructor(activity: WordDetailActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.get<ServiceRepository>() as FileRepository
        val target = File(activity.targetPath, "result.docx")
        val fetched = try {
            withContext(Dispatchers.IO) {
                val url = QueryWordUrl(repository, activity.fileName)().info.oss_url
                DownloadFile(repository, url, target.path)(FlowCollector<FetchSuccess> { })
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // a partly written file would enable the export
            target.delete()
            MiscUtils.showError(activity, (e as? ApiError)?.errorMessage ?: e.message)
            false
        } finally {
            activity.loadingDialog?.dismiss()
        }
        // updateExportState starts this job again while result.docx is missing
        if (fetched) activity.updateExportState()
    }
}
