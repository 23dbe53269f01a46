/*
 * Lifecycle wrapper like loginCreatedCollector, but it runs loginCreatedBlock; because
 * repeatOnLifecycle suspends until the activity is destroyed, the caller needs its own coroutine
 * for it.
 */
package app.mine.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.mine.LoginActivity

internal suspend fun com.ralterix.android.word.ui.mine.LoginActivity.loginLifecycleCreated() {
    // 在CREATED或更高状态下重复执行
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        loginCreatedBlock()
    }
}
