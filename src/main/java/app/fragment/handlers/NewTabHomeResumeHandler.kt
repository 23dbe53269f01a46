package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.NewTabHomeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while the Home tab is resumed (NewTabHomeResumeCollector): follows the stored user.
 */
class NewTabHomeResumeHandler(private val fragment: NewTabHomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = NewTabHomeFlowCollector(fragment).collectFlow()
}
