/*
 * Binds each page image File to an item_word_detail row. The row gets a "page/total" label plus an
 * asynchronous Coil load whose result goes to a FilePreviewTarget built from iv_cover, the file
 * and 0, rather than straight into the view.
 */
package com.ralterix.android.word.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.whxm.officewords.R;

import imagetarget.FilePreviewTarget;

import java.io.File;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

public final class FilePreviewAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public FilePreviewAdapter() {
        super(R.layout.item_word_detail, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, File obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(file, "item");
        // Layout position is zero-based and getData().size() is the whole list, so the third of
        // five rows reads "3/5".
        baseViewHolder.setText(R.id.tv_page, (baseViewHolder.getLayoutPosition() + 1)+"/"+getData().size());

        ImageView view = (ImageView)baseViewHolder.getView(R.id.iv_cover);
        ImageRequest.Builder builder = new ImageRequest.Builder(getContext());
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // Coil gets the path as a Uri from Uri.parse rather than as a File.
        builder.data(Uri.parse(path));
        builder.target(new FilePreviewTarget(view, file, 0));
        ImageRequest request = builder.build();
        ImageLoader imageLoader = Coil.imageLoader(getContext());
        imageLoader.enqueue(request);
    }
}
