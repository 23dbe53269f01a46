/*
 * Binds each FileItem to an item_album_image row: its path is loaded asynchronously into iv_album
 * through Coil's shared ImageLoader, and its selected flag drives both view_transition and the
 * iv_choose check state.
 */
package com.ralterix.android.word.ui.adapter;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.filemanager.model.FileItem;
import com.whxm.officewords.R;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

public final class AlbumImageAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public AlbumImageAdapter() {
        super(R.layout.item_album_image, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, FileItem obj) {
        FileItem fileItem = (FileItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fileItem, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_album);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        // The path is the request data; ic_image_default shows while the load runs and stays if
        // the load fails.
        builder.data(fileItem.path);
        builder.target(imageView);
        builder.placeholder(R.drawable.ic_image_default);
        builder.error(R.drawable.ic_image_default);
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);
        // view_transition is GONE for unselected items and shown for selected ones, so it always
        // agrees with the selected state set on iv_choose below.
        baseViewHolder.setGone(R.id.view_transition, !fileItem.selected);
        ((ImageView)baseViewHolder.getView(R.id.iv_choose)).setSelected(fileItem.selected);
    }
}
