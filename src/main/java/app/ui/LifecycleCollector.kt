package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.MainActivity

/** Runs LifecycleBlock while the activity is resumed */
class LifecycleCollector(private val activity: MainActivity) {
    suspend fun collect() {
        // Suspends until destroyed; the block restarts on each resume and is cancelled when no
        // longer resumed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED, LifecycleBlock(activity))
    }
}
