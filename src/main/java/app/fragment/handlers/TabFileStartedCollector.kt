package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabFileFragment

suspend fun collectTabFileStarted(fragment: TabFileFragment) {
    // The handler runs while the fragment is at least STARTED. It is cancelled on stop and
    // launched again on the next start.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED, TabFileStartedHandler(fragment))
}
