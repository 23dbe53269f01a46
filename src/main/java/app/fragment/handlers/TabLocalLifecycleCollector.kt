package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabLocalFragment

suspend fun collectTabLocalLifecycle(fragment: TabLocalFragment) {
    // The handler starts on each resume and is cancelled on pause. The call suspends until the
    // lifecycle is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, TabLocalStateHandler(fragment))
}
