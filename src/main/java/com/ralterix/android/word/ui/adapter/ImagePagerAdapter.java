package com.ralterix.android.word.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;

import com.whxm.officewords.R;

/**
 * Pager adapter that inflates item_image_viewpager pages. Each holder keeps a reference to its
 * iv_cover view.
 */
public final class ImagePagerAdapter extends RecyclerView.Adapter {

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;

        public ImageViewHolder(View view) {
            super(view);
            // iv_cover is looked up once per holder, so binding does not have to search the view
            // tree again.
            View findViewById = view.findViewById(R.id.iv_cover);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.coverView = (ImageView)findViewById;
        }
    }

    // Always throws a NullPointerException
    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder viewHolder2 = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter((ImageViewHolder) viewHolder2, "holder");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter((ViewGroup)viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself. Passing the
        // parent still applies its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_viewpager, (ViewGroup) viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ImageViewHolder(inflate);
    }
}
