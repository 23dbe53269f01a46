/*
 * Binds FileItem folders to item_tab_file rows through BaseQuickAdAdapter, filling convertItem and
 * leaving the loadAd and releaseAd hooks empty. Each row shows the parsed title, the count of
 * image files directly in the folder, the formatted modification time and a cover loaded through
 * Coil. The cover is the ic_pdf drawable when the parsed type tag matches a fixed tag, and
 * otherwise the folder's first image. Holders are marked non-recyclable, and top_view shows only
 * on the first row.
 */
package com.ralterix.android.word.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonUtils;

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

public final class TabFileAdapter extends BaseQuickAdAdapter<FileItem> {

    /**
     * Overrides the base hook with no action.
     */
    @Override
    public final void loadAd() {
    }

    /**
     * Also an empty override.
     */
    @Override
    public final void releaseAd() {
    }

    /**
     * The activity and the item_tab_file layout go straight to BaseQuickAdAdapter.
     */
    public TabFileAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity, R.layout.item_tab_file);
    }

    @Override
    public final void convertItem(BaseViewHolder baseViewHolder, FileItem obj) {
        FileItem fileItem = (FileItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // A non-recyclable holder is not reused for another position once it scrolls off, so no
        // bound state carries over between items.
        baseViewHolder.setIsRecyclable(false);
        String key = fileItem.name;
        baseViewHolder.setText(R.id.tv_title, CommonUtils.parseFileNameInfo(key).title);

        File file = new File(fileItem.path);
        // Counts non-hidden direct children whose FileUtils.getExtension result equals png, jpeg
        // or jpg. A missing folder, a plain file or a null listing leaves 0, shown as "0项".
        int imgCount = 0;
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (!file2.isHidden()) {
                        String extension = FileUtils.getExtension(file2);
                        if (CollectionsKt.listOf(new String[]{"png", "jpeg", "jpg"}).contains(extension)) {
                            imgCount++;
                        }
                    }
                }
            }
        }

        // Multiplying by 1000 turns seconds into the milliseconds Date expects (120 becomes
        // 120,000); top_view is GONE at every position above 0.
        baseViewHolder.setText(R.id.tv_count, imgCount + "项").setText(R.id.tv_time, DateFormatter.format(new Date(fileItem.modifiedTime * 1000)))
                .setGone(R.id.top_view, baseViewHolder.getLayoutPosition() > 0);

        QMUIRadiusImageView coverView = (QMUIRadiusImageView) baseViewHolder.getView(R.id.cover);
        // On a type tag match, the ic_pdf resource loads with no placeholder or error drawable.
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
            // Takes the first non-hidden image in the unsorted listFiles order and stops looking.
            if (childDir.exists() && childDir.isDirectory()) {
                File[] subFiles = childDir.listFiles();
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        if (!subFile.isHidden()) {
                            String extension = FileUtils.getExtension(subFile);
                            if (CollectionsKt.listOf(new String[]{"png", "jpeg", "jpg"}).contains(extension)) {
                                coverFile = subFile;
                                break;
                            }
                        }
                    }
                }
            }
            ImageLoader imageLoader = Coil.imageLoader(coverView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(coverView.getContext());
            // coverFile is null for a folder with no images, and Coil then shows the error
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
