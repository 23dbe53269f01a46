/*
 * Lists the entries of a storage folder in item_storage_explorer rows, choosing the layout by
 * fileItem.isDirectory. A folder row shows the folder icon, a visible arrow, its name and a count
 * of its direct contents, with tv_size hidden. A file row shows an icon picked from its MIME type,
 * the formatted modification time and the size from FileUtils.formatSize. Both branches set the
 * icon, arrow, size visibility, title and description, so a reused holder keeps nothing from its
 * earlier item.
 */
package com.ralterix.android.word.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.filemanager.model.FileItem;
import com.whxm.officewords.R;

import app.dateformat.DateFormatter;

import fileutil.FileUtils;

import java.io.File;
import java.util.Date;
import kotlin.collections.CollectionsKt;

public final class StorageExplorerAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public StorageExplorerAdapter() {
        super(R.layout.item_storage_explorer, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, FileItem obj) {
        FileItem fileItem = (FileItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fileItem, "item");

        if (fileItem.isDirectory) {
            baseViewHolder.setImageResource(R.id.iv_file, R.drawable.ic_folder)
                    .setVisible(R.id.iv_arrow, true)
                    .setGone(R.id.tv_size, true)
                    .setText(R.id.tv_title, fileItem.name);
            File file = new File(fileItem.path);
            // Every non-hidden subfolder counts, but a non-hidden file counts only when
            // FileUtils.getExtension gives doc, docx, xlsx or xls. A missing folder or a null
            // listing gives 0.
            int dirCount =0;
            int docCount = 0;
            if (file.exists() && file.isDirectory()) {
                File[] listFiles =file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        if (!file2.isHidden()) {
                            if (file2.isDirectory()) {
                                dirCount++;
                            } else {
                                String extension = FileUtils.getExtension(file2);
                                if (CollectionsKt.listOf(new String[]{"doc","docx","xlsx","xls"}).contains(extension)) {
                                    docCount++;
                                }
                            }
                        }
                    }

                }
            }

            // The + is left-associative, so the two counts are added before the suffix is
            // appended: 2 folders and 3 documents give "5项", not "23项".
            baseViewHolder.setText(R.id.tv_desc, docCount+dirCount+"项");
        } else {
            //文件
            int imgRes = R.drawable.ic_folder;
            // imgRes keeps ic_folder for any MIME type the switch doesn't match, such as a PDF.
            String str = fileItem.mimeType;
            // The cases match exact MIME strings: the two Word types map to ic_doc and the two
            // Excel types map to ic_xls.
            switch (str) {
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    imgRes = R.drawable.ic_doc;
                    break;
                case "application/vnd.ms-excel":
                    imgRes = R.drawable.ic_xls;
                    break;
                case "application/msword":
                    imgRes = R.drawable.ic_doc;
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    imgRes = R.drawable.ic_xls;
                    break;
            }
            // modifiedTime is in seconds, so multiplying by 1000 gives the milliseconds Date
            // needs: 45 becomes 45,000.
            baseViewHolder.setImageResource(R.id.iv_file, imgRes)
                    .setVisible(R.id.iv_arrow, false)
                    .setGone(R.id.tv_size, false)
                    .setText(R.id.tv_title, fileItem.name)
                    .setText(R.id.tv_desc, DateFormatter.format(new Date(fileItem.modifiedTime * 1000)))
                    .setText(R.id.tv_size, FileUtils.formatSize(1, fileItem.size));
        }
    }
}
