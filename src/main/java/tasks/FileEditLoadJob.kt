package tasks

import com.ralterix.android.word.ui.file.FileEditActivity
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The batch edit screen's load: lists the documents and shows each list the view model gives, with
 * nothing selected yet (after a delete the list comes again).
 */
class FileEditLoadJob(private val activity: FileEditActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that FileEditActivity launches. */
    constructor(activity: FileEditActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as TransferFileViewModel
        viewModel.loadFiles()
        viewModel.items.collect { items ->
            activity.adapter.setList(items)
            activity.binding.tvSelectedCount.text = "已选择${items.count { it.selected }}个文件"
            activity.binding.tvSelectAll.text = "全选"
        }
    }
}
