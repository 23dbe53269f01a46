/*
 * Runs WhxmjyHomeLaunchCollector whenever the fragment is at least RESUMED. repeatOnLifecycle
 * cancels it below that state and returns only once the lifecycle is destroyed.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import kotlinx.coroutines.CoroutineScope

suspend fun WhxmjyLifecycleCollector(fragment: WhxmjyHomeFragment) {
    @Suppress("UNCHECKED_CAST")
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, WhxmjyHomeLaunchCollector(fragment, null) as suspend CoroutineScope.() -> Unit)
}
