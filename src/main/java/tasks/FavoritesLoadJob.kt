package tasks

import app.util2.CommonUtils
import color.ColorUtils
import com.ralterix.android.word.ui.file.FavoritesActivity
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The favourites screen's load: of the documents, those whose folder name carries the favourite tag
 * "&QXSC&". A list that comes again (after a delete) has nothing selected, so delete is off.
 */
class FavoritesLoadJob(private val activity: FavoritesActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that FavoritesActivity launches. */
    constructor(activity: FavoritesActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as TransferFileViewModel
        viewModel.loadFiles()
        viewModel.items.collect { items ->
            activity.adapter.setList(items.filter { CommonUtils.parseFileNameInfo(it.name).collectTag == "&QXSC&" })
            ColorUtils.setSolidColorRes(activity.binding.stvDelete, R.color.primaryTransColor)
            activity.binding.stvDelete.isEnabled = false
        }
    }
}
