package app.ui

import com.ralterix.android.word.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/** The block LifecycleCollector repeats while the main screen is resumed: it follows the stored token. */
class LifecycleBlock(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DataCollector(activity).collect()
}
