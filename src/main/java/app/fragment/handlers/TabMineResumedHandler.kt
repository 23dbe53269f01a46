package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabMineFragment
import kotlinx.coroutines.CoroutineScope

/** While the Mine tab is resumed, its profile follows the user store. */
class TabMineResumedHandler(private val fragment: TabMineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadUserInfo(fragment)
}
