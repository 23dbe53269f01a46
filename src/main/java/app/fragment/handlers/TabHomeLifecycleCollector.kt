package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabHomeFragment

suspend fun TabHomeLifecycleCollector(fragment: TabHomeFragment) {
    // Suspends until destroyed. Collection starts on each resume and is cancelled below RESUMED.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { TabHomeLaunchCollector(fragment) }
}
