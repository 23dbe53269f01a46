package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabLocalFragment
import kotlinx.coroutines.CoroutineScope

/** While the storage browser is started, its breadcrumbs follow the opened folders. */
class TabLocalStartHandler(private val fragment: TabLocalFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TabLocalEventCollector(fragment).collectEvents()
}
