// Stand-in for paging-runtime's PagingDataAdapter (androidx.paging:paging-runtime, not served): a RecyclerView
// adapter over the pages of a PagingData, handed on to paging-common's PagingDataPresenter.
package androidx.paging

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = notifyDataSetChanged()
    }

    /** Shows the pages of pagingData; suspends while they are loaded, until the next submit. */
    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    /** The item at position (null while it is a placeholder); reading near the end loads more. */
    protected fun getItem(position: Int): T? = presenter[position]

    override fun getItemCount(): Int = presenter.size
}
