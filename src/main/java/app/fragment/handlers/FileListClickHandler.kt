/*
 * Routes taps on a file list to actions. A tap on a row opens the file in a viewer chosen by its
 * parsed type tag, and a tap on the row's more icon opens an options dialog. Both listeners read
 * the tapped entry from the adapter's data by position and act only on entries whose type code is
 * 0. The fragment supplies the context, starts the activities and is passed to every dialog
 * callback.
 */
package app.fragment.handlers

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.entity.BaseQuickEntity
import com.ralterix.android.word.ui.file.OfficeDetailActivity
import com.ralterix.android.word.ui.file.PdfViewerActivity
import com.ralterix.android.word.ui.file.WordDetailActivity
import com.ralterix.android.word.ui.fragment.TabFileFragment
import com.whxm.officewords.R
import app.dialog.DialogUtils
import app.dispatch.SwitchDispatcher
import app.util2.CommonUtils

class FileListClickHandler(private val fragment: TabFileFragment) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tag = view.id
        val action = fragment
        // Only the more icon is handled; taps on any other child view have no effect.
        if (tag == R.id.iv_more) {
            // The cast throws if the adapter holds items that are not BaseQuickEntity.
            val baseQuickEntity = adapter.data[position] as BaseQuickEntity
            // Entries of type 0 wrap a FileItem
            if (baseQuickEntity.type.code == 0) {
                val data = baseQuickEntity.content as FileItem
                // The dialog gets two FileItemAction2 callbacks that differ only in their last
                // argument, 0 and 1, plus a SwitchDispatcher, all built for this same file.
                DialogUtils.showFileOptions(
                    action.requireContext(),
                    data,
                    FileItemAction2(action, data, 0),
                    FileItemAction2(action, data, 1), SwitchDispatcher(15, action, data)
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val action = fragment
        val baseQuickEntity = adapter.data[position] as BaseQuickEntity
        if (baseQuickEntity.type.code == 0) {
            val data = baseQuickEntity.content as FileItem
            // The tag comes from the file name alone, so a name whose tag matches none of the four
            // branches below opens nothing.
            val fileInfo = CommonUtils.parseFileNameInfo(data.fileName)
            val isWord = fileInfo.typeTag == "&WDSB&"
            val targetPath = data.path
            if (isWord) {
                val intent2 = Intent(action.getActivity(), WordDetailActivity::class.java)
                intent2.putExtra("target_path", targetPath)
                action.startActivity(intent2)
            } else {
                if (fileInfo.typeTag == "&XJWD&") {
                    val intent3 = Intent(action.getActivity(), PdfViewerActivity::class.java)
                    intent3.putExtra("target_path", targetPath)
                    action.startActivity(intent3)
                } else if (fileInfo.typeTag == "&EXCELSB&") {
                    // The &EXCELSB& and &PPTSB& tags share OfficeDetailActivity and differ only in
                    // the file_type extra: 2 here, 1 in the next branch. Every branch passes the
                    // path as target_path.
                    val intent4 = Intent(action.getActivity(), OfficeDetailActivity::class.java)
                    intent4.putExtra("file_type", 2)
                    intent4.putExtra("target_path", targetPath)
                    action.startActivity(intent4)
                } else if (fileInfo.typeTag == "&PPTSB&") {
                    val intent5 = Intent(action.getActivity(), OfficeDetailActivity::class.java)
                    intent5.putExtra("file_type", 1)
                    intent5.putExtra("target_path", targetPath)
                    action.startActivity(intent5)
                }
            }
        }
    }
}
