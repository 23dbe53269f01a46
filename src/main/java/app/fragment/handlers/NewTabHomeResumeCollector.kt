/*
 * Runs NewTabHomeResumeHandler each time the fragment reaches RESUMED. repeatOnLifecycle cancels
 * that run when the fragment drops below RESUMED and starts it again on return, and it suspends
 * until the lifecycle is destroyed.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.NewTabHomeFragment

/**
 * NewTabHome Resume收集逻辑
 */
class NewTabHomeResumeCollector(
    private val fragment: NewTabHomeFragment
) {
    /**
     * 在RESUMED状态下重复执行收集
     */
    suspend fun collectResume() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            NewTabHomeResumeHandler(fragment)
        )
    }
}
