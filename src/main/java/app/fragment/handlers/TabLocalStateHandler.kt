package app.fragment.handlers

import android.view.View
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.fragment.TabLocalFragment

/**
 * Shows a folder's entries, or the empty view when it has none; then checks storage access again
 * (TabLocalDeferredTask 1), which without it puts the browser back to its no-access state.
 */
class TabLocalStateHandler(private val fragment: TabLocalFragment) : suspend (List<FileItem>) -> Unit {
    override suspend fun invoke(items: List<FileItem>) {
        fragment.vStorageExplorerAdapter.setList(items)
        val binding = TabLocalFragment.getBinding(fragment)
        binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.llEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.root.post(TabLocalDeferredTask(fragment, 1))
    }
}
