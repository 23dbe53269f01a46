package com.ralterix.android.word.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.filemanager.model.FileItem
import com.whxm.officewords.R

/**
 * The home's recent documents (WhxmjyHomeFragment): the Documents tab's rows (item_tab_file, with its
 * more button), bound by [rows], whose items are the FileItems themselves and not ad-list rows.
 */
class RecentFileAdapter(private val rows: TabFileAdapter) : BaseQuickAdapter<FileItem, BaseViewHolder>(R.layout.item_tab_file) {
    override fun convert(holder: BaseViewHolder, item: FileItem) = rows.convertItem(holder, item)
}
