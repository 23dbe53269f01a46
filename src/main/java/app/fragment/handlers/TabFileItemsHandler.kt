package app.fragment.handlers

import android.view.LayoutInflater
import android.view.View
import app.ui.handlers.DispatchLambda
import app.util.setSafeClickListener
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.adapter.BaseQuickAdAdapter
import com.ralterix.android.word.ui.fragment.TabFileFragment
import com.whxm.officewords.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the documents in the Documents tab's list; an empty list shows item_empty_file, whose import
 * button runs the adapter's clickAction (DispatchLambda kind 12).
 */
class TabFileItemsHandler(private val fragment: TabFileFragment) : FlowCollector<List<FileItem>> {
    override suspend fun emit(value: List<FileItem>) {
        val adapter = fragment.adapter
        if (!adapter.hasEmptyView()) {
            val empty = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_empty_file, null, false)
            val action = DispatchLambda(adapter, 12)
            empty.findViewById<View>(R.id.tv_import).setSafeClickListener { action(it) }
            adapter.setEmptyView(empty)
        }
        BaseQuickAdAdapter.submitItems(adapter, value)
    }
}
