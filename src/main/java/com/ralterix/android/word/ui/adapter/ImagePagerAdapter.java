/*
 * Shows one image file per RecyclerView item. onCreateViewHolder inflates item_image_viewpager
 * into an ImageViewHolder, and onBindViewHolder decodes the file at that position of images into a
 * downsampled Bitmap on the spot. Whoever changes images must call a notify method so that
 * getItemCount stays in step.
 */
package com.ralterix.android.word.ui.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.whxm.officewords.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImagePagerAdapter extends RecyclerView.Adapter {
    /** The pages' image files, one page each; the image screen refills it. */
    public final List<File> images = new ArrayList<>();

    /** Decodes the page scaled down to about 1600 px on its longer side, read anew on every bind. */
    private static BitmapFactory.Options scaledOptions(String path) {
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. Example:
        // 4000×3000 gives 4000/1600 = 2, about 2000×1500; 1200×800 gives 0, which is raised to 1.
        // BitmapFactory rounds the factor down to a power of two, so 5000 px gives 3, which is
        // used as 2. An unreadable file leaves sizes of -1 and a factor of 1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1600);
        options.inJustDecodeBounds = false;
        return options;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;

        public ImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.iv_cover);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.coverView = (ImageView)findViewById;
        }
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder viewHolder2 = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter((ImageViewHolder) viewHolder2, "holder");
        String path = images.get(i).getPath();
        // decodeFile returns null for a file it cannot decode, which leaves the view with no
        // bitmap.
        viewHolder2.coverView.setImageBitmap(BitmapFactory.decodeFile(path, scaledOptions(path)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter((ViewGroup)viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_viewpager, (ViewGroup) viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ImageViewHolder(inflate);
    }
}
