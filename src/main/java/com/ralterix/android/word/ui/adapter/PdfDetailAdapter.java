/*
 * Binds each page image File to an item_pdf_detail row: a one-based page number and a Coil load of
 * the file. The load is handed to a PdfPageTarget wrapping iv_cover, so that target, not a plain
 * view target, receives the result.
 */
package com.ralterix.android.word.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.whxm.officewords.R;

import imagetarget.PdfPageTarget;

import java.io.File;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

/**
 * PDF详情页
 */
public final class PdfDetailAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public PdfDetailAdapter() {
        super(R.layout.item_pdf_detail, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, File obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(file, "item");
        // Only the number is shown, with no total: layout position 0 reads "1" and position 4
        // reads "5".
        baseViewHolder.setText(R.id.tv_page, String.valueOf(baseViewHolder.getLayoutPosition() + 1));

        ImageView view = (ImageView)baseViewHolder.getView(R.id.iv_cover);
        ImageRequest.Builder builder = new ImageRequest.Builder(getContext());
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // The path goes through Uri.parse, so Coil receives a Uri. enqueue returns at once, and
        // the target is called later.
        builder.data(Uri.parse(path));
        builder.target(new PdfPageTarget(view));
        ImageRequest request = builder.build();
        ImageLoader imageLoader = Coil.imageLoader(getContext());
        imageLoader.enqueue(request);
    }
}
