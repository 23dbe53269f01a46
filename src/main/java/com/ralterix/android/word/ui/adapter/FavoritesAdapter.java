/*
 * Binds FileItem folders to item_favorites rows: the parsed title, an image count, the formatted
 * modification time, a checkbox and a cover loaded through Coil. editMode is read only while
 * binding, so after changing it the owner must rebind rows, for example with notifyDataSetChanged,
 * before checkboxes appear or vanish. The cover is the ic_pdf drawable when the parsed type tag
 * matches a fixed tag, and otherwise the folder's first image.
 */
package com.ralterix.android.word.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whxm.officewords.R;

import app.dateformat.DateFormatter;

import fileutil.FileUtils;

import java.io.File;
import java.util.Date;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;
import kotlin.collections.CollectionsKt;

public final class FavoritesAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public boolean editMode;

    public FavoritesAdapter() {
        super(R.layout.item_favorites, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, FileItem obj) {
        FileItem fileItem = (FileItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fileItem, "item");
        String key = fileItem.name;
        baseViewHolder.setText(R.id.tv_title, CommonUtils.parseFileNameInfo(key).title);

        File file = new File(fileItem.path);
        // Counts direct, non-hidden children whose FileUtils.getExtension result is exactly png,
        // jpeg or jpg; subfolders aren't searched. A missing path, a plain file or a null listing
        // leaves 0. Example: a.jpg, b.png, a hidden .c.jpg and notes.txt give 2.
        int count = 0;
        if (file.exists() && file.isDirectory()) {
            File[] listFiles =file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (!file2.isHidden()) {
                        String extension = FileUtils.getExtension(file2);
                        if (CollectionsKt.listOf(new String[]{"png","jpeg", "jpg"}).contains(extension)) {
                            count++;
                        }
                    }
                }
            }
        }

        // Date expects milliseconds, so modifiedTime is held in seconds and scaled: 60 becomes
        // 60,000. The count gets the suffix 项, e.g. "2项", and iv_choose is GONE unless editMode is
        // on.
        baseViewHolder.setText(R.id.tv_count, count+"项").setText(R.id.tv_time, DateFormatter.format(new Date(fileItem.modifiedTime * 1000)))
                .setGone(R.id.iv_choose, !editMode)
                .setImageResource(R.id.iv_choose,
                        fileItem.selected ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_normal);

        QMUIRadiusImageView coverView = (QMUIRadiusImageView)baseViewHolder.getView(R.id.iv_cover);
        // The name is parsed again to read typeTag; a match loads the ic_pdf resource with no
        // placeholder or error drawable.
        if (Intrinsics.areEqual(CommonUtils.parseFileNameInfo(key).typeTag, "&XJWD&")) {
            Integer pdfIcon = Integer.valueOf(R.drawable.ic_pdf);
            ImageLoader imageLoader = Coil.imageLoader(coverView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(coverView.getContext());
            builder.data(pdfIcon);
            builder.target(coverView);
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);

        } else {
            File childDir = new File(fileItem.path);
            File coverFile = null;
            // Takes the first non-hidden image in listFiles order, which File does not sort, so it
            // need not be the first by name.
            if (childDir.exists() && childDir.isDirectory()) {
                File[] subFiles = childDir.listFiles();
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        if (!subFile.isHidden()) {
                            String extension = FileUtils.getExtension(subFile);
                            if (CollectionsKt.listOf(new String[]{"png","jpeg", "jpg"}).contains(extension)) {
                                coverFile = subFile;
                                break;
                            }
                        }
                    }
                }
            }

            ImageLoader imageLoader = Coil.imageLoader(coverView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(coverView.getContext());
            // coverFile stays null when the folder has no image, and Coil then shows the error
            // drawable ic_doc.
            builder.data(coverFile);
            builder.target(coverView);
            builder.placeholder(R.drawable.ic_doc);
            builder.error(R.drawable.ic_doc);
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);
        }

    }
}
