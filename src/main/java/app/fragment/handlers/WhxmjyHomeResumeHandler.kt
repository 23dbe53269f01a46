package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while the home is resumed (WhxmjyHomeResumeCollector): follows the user's state.
 */
class WhxmjyHomeResumeHandler(private val fragment: WhxmjyHomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WhxmjyStateCollector(fragment)
}
