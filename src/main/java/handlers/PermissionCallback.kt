package handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.PermissionChecker
import com.ralterix.android.word.ui.file.PdfConvertActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The PDF list of PdfConvertActivity needs access to the phone's files: when it is granted while the
 * screen is open (back from the system settings), the list is read again.
 */
class PermissionCallback(private val activity: PdfConvertActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that PdfConvertActivity launches. */
    constructor(activity: PdfConvertActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        var granted = PermissionChecker.isStorageGranted(activity)
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!granted && PermissionChecker.isStorageGranted(activity)) {
                granted = true
                activity.adapter.refresh()
            }
        }
    }
}
