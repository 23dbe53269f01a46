/*
 * Binds FileItem folders to item_frequently rows: the parsed title, the count of image files
 * directly inside, the formatted modification time and a cover loaded through Coil.
 * CommonUtils.parseFileNameInfo is called on the same name up to three times per bind, reading
 * title, typeTag and collectTag in turn. The cover is the ic_pdf drawable when typeTag matches a
 * fixed tag, and otherwise the folder's first image. The visibility of iv_collection follows
 * collectTag.
 */
package com.ralterix.android.word.ui.adapter;

import android.view.View;

import app.util2.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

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

/**
 * 常用文件夹
 */
public final class FrequentlyAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public FrequentlyAdapter() {
        super(R.layout.item_frequently, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, FileItem obj) {
        FileItem fileItem = (FileItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fileItem, "item");

        String key = fileItem.name;
        baseViewHolder.setText(R.id.tv_title, CommonUtils.parseFileNameInfo(key).title);
        File file = new File(fileItem.path);
        // Counts non-hidden direct children whose FileUtils.getExtension result equals png, jpeg
        // or jpg; nested folders are not searched. A missing folder, a plain file or a null
        // listing leaves 0, so the row reads "0项".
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
        // The factor 1000 turns modifiedTime from seconds into the milliseconds Date expects: 30
        // seconds becomes 30,000.
        baseViewHolder.setText(R.id.tv_count, count+"项").setText(R.id.tv_time, DateFormatter.format(new Date(fileItem.modifiedTime * 1000)));

        QMUIRadiusImageView coverView = (QMUIRadiusImageView)baseViewHolder.getView(R.id.iv_cover);
        // A typeTag match loads the ic_pdf resource, with no placeholder or error drawable.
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
            // Keeps the first non-hidden image in listFiles order and stops; that order is
            // unsorted, so the cover need not be the first file by name.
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
            // A folder without images leaves coverFile null, and Coil then shows ic_doc, the error
            // drawable.
            builder.data(coverFile);
            builder.target(coverView);
            builder.placeholder(R.drawable.ic_doc);
            builder.error(R.drawable.ic_doc);
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);
        }
        // getViewOrNull tolerates a layout without iv_collection. When the view is present, it is
        // shown only when collectTag equals "&QXSC&", via ViewUtils.setVisible.
        View view = baseViewHolder.getViewOrNull(R.id.iv_collection);
        if (view != null) {
            ViewUtils.setVisible(view, Intrinsics.areEqual(CommonUtils.parseFileNameInfo(key).collectTag, "&QXSC&"));
        }
    }
}
