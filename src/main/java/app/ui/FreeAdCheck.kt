/*
 * Queries the free-ad status on the IO dispatcher, records the VIP flag in AppHolder and under the
 * "isVip" key, and then may show FreeAdDialog. A failed fetch changes nothing.
 */
package app.ui

import app.album.FreeAdFetch
import app.dialog.KeyValueStore
import result.FetchSuccess
import com.ralterix.android.repository.network.api.model.ShowTcInfoBean
import com.ralterix.android.word.dialog.FreeAdDialog
import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.viewmodel.FreeAdViewModel
import ads.load.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Suspend lambda that checks free ad status */
class FreeAdCheck(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that FreeAdLaunchTask launches. */
    constructor(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        val vm = activity.freeAdViewModel.value as FreeAdViewModel
        // withContext returns to the caller's context after the fetch, so the dialog below is
        // shown from there rather than from IO.
        val result = withContext(Dispatchers.IO) { FreeAdFetch(vm)() }
        if (result is FetchSuccess) {
            val data = result.data as ShowTcInfoBean
            val isVip = data.is_tc() == 1
            AppHolder.isVip = isVip
            KeyValueStore.putBoolean(isVip, "isVip")
            // The VIP flag is saved before this early return, so it is stored even when the dialog
            // is skipped.
            if (AppHolder.shouldSkipFreeAd()) return
            // Only is_tc 0 shows the dialog; a value other than 0 or 1 clears VIP but shows
            // nothing.
            if (data.is_tc() == 0) {
                FreeAdDialog(activity, data).apply {
                    // Adding the dialog's hash code gives each shown instance its own fragment
                    // tag.
                    show(this@FreeAdCheck.activity.getSupportFragmentManager(), "FreeAdDialog" + this.hashCode())
                }
            }
        }
    }
}
