/*
 * Fetches the dictionary response through JsonSerializer using the view model's service, then
 * stores the review status under the "is_review" key. A missing info or inReview is stored as
 * false.
 */
package app.ui

import app.dialog.KeyValueStore
import result.FetchSuccess
import app.result.JsonSerializer
import app.user.api.DictionaryCall
import app.user.api.DictionaryViewModel
import app.user.api.ResponseMapper
import com.ralterix.android.repository.network.api.model.DictionaryResponse
import com.ralterix.android.word.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Suspend lambda that checks dictionary review status */
class DictionaryReviewCheck(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that MainActivity launches. */
    constructor(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        val vm = activity.dictionaryViewModel.value as DictionaryViewModel
        val result = JsonSerializer.execute(vm.service(), DictionaryCall(vm), mapper = ResponseMapper.dictionaryMapper)
        // Only a FetchSuccess writes the flag, so a failed fetch leaves the previously stored
        // value in place.
        if (result is FetchSuccess) {
            val info = (result.data as DictionaryResponse).info
            val inReview = info?.inReview ?: false
            KeyValueStore.putBoolean(inReview, "is_review")
        }
    }
}
