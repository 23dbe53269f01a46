package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabLocalFragment
import java.io.File

/** The breadcrumbs: the storage root, then each opened folder by name; the trail then scrolls to its end. */
class TabLocalEventHandler(private val fragment: TabLocalFragment) : suspend (List<String>) -> Unit {
    override suspend fun invoke(paths: List<String>) {
        val crumbs = mutableListOf("\u5185\u90e8\u5b58\u50a8\u8bbe\u5907")
        paths.mapTo(crumbs) { File(it).name }
        fragment.vStorageBreadCrumbsAdapter.setNewInstance(crumbs)
        TabLocalFragment.getBinding(fragment).breadCrumbs.post(TabLocalDeferredTask(fragment, 0))
    }
}
