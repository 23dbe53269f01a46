package com.ralterix.android.word.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dateformat.DateFormatter
import com.ralterix.android.filemanager.model.FileItem
import com.whxm.officewords.R
import java.util.Date
import fileutil.FileUtils

/**
 * The phone's PDFs on the PDF pick screens (import, convert): name, time and size, and a check on the
 * picked row. A tap picks the row and hands its item and position to onPick.
 */
class ImportPdfAdapter(private val onPick: (FileItem, Int) -> Unit) :
    PagingDataAdapter<FileItem, ImportPdfAdapter.Holder>(SamePath) {
    /** The picked row, -1 while none is picked. */
    @JvmField
    var selectedPosition = -1

    /** Rows are the same file when their paths are; unchanged while size and time are. */
    private object SamePath : DiffUtil.ItemCallback<FileItem>() {
        override fun areItemsTheSame(old: FileItem, new: FileItem) = old.path == new.path
        override fun areContentsTheSame(old: FileItem, new: FileItem) =
            old.size == new.size && old.modifiedTime == new.modifiedTime
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val desc: TextView = view.findViewById(R.id.tv_desc)
        val choose: ImageView = view.findViewById(R.id.iv_choose)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_import_pdf, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) ?: return
        holder.name.text = item.name
        holder.desc.text = "${DateFormatter.format(Date(item.modifiedTime * 1000))}  ${FileUtils.formatSize(1, item.size)}"
        holder.choose.setImageResource(if (position == selectedPosition) R.drawable.icon_checkbox_checked else R.drawable.icon_checkbox_normal)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            val before = selectedPosition
            selectedPosition = at
            if (before >= 0) notifyItemChanged(before)
            notifyItemChanged(at)
            onPick(item, at)
        }
    }
}
