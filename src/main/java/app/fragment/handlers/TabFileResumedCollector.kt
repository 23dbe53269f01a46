package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabFileFragment

suspend fun collectTabFileResumed(fragment: TabFileFragment) {
    // The handler is relaunched on every resume and cancelled on pause, so it runs for a shorter
    // span than the STARTED collector.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, TabFileResumedHandler(fragment))
}
