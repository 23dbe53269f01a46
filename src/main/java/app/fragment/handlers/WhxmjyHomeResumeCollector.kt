/*
 * Runs WhxmjyHomeResumeHandler through repeatOnLifecycle at RESUMED. It restarts on every resume,
 * is cancelled on pause, and the call suspends until destruction.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment

/**
 * WHXMJY首页Resume收集逻辑
 */
class WhxmjyHomeResumeCollector(
    private val fragment: WhxmjyHomeFragment
) {
    /**
     * 在RESUMED状态下重复执行收集
     */
    suspend fun collectResume() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            WhxmjyHomeResumeHandler(fragment)
        )
    }
}
