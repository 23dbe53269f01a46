package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabFileFragment
import kotlinx.coroutines.CoroutineScope

/** Runs while the Documents tab is started (TabFileStartedCollector): the list follows the documents. */
class TabFileStartedHandler(private val fragment: TabFileFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectTabFileItems(fragment)
}
