/*
 * Adapter showing one PDF page bitmap per item in a ScaleImageView. setData replaces the list the
 * adapter owns and redraws every item. Each bind sizes the image to the screen width and the
 * screen height minus 300 pixels. Each attach resets the scale type to FIT_CENTER.
 */
package com.ralterix.android.kit.pdf.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.kit.pdf.view.widget.ScaleImageView;
import com.whxm.officewords.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PdfPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The adapter's own list; setData copies the bitmap references into it, so later changes to
     * the caller's list don't show.
     */
    public final ArrayList<Bitmap> bitmaps;

    public PdfPageAdapter(Context context) {
        this.context = context;
        this.bitmaps = new ArrayList<>();
    }

    /** Shows these page bitmaps in place of the previous ones. */
    public final void setData(List<Bitmap> pages) {
        this.bitmaps.clear();
        this.bitmaps.addAll(pages);
        // The whole list changes at once, so every item is redrawn instead of diffed.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.bitmaps.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "viewHolder");
        Bitmap bitmap = this.bitmaps.get(position);
        Context context = this.context;
        // The size is read from display metrics on every bind: a 1080x2340 screen gives a
        // 1080x2040 page.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels - 300);
        ScaleImageView scaleImageView = viewHolder2.imageView;
        scaleImageView.setLayoutParams(layoutParams);
        scaleImageView.setImageBitmap(bitmap);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_page_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        super.onViewAttachedToWindow(viewHolder2);
        // A recycled or reattached view starts at FIT_CENTER again, whatever scale type it was
        // left with.
        viewHolder2.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ScaleImageView imageView;

        public ViewHolder(View view) {
            super(view);
            // The layout must hold a ScaleImageView under pdf_page_iv, or the cast fails when the
            // view holder is made.
            View findViewById = view.findViewById(R.id.pdf_page_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.imageView = (ScaleImageView) findViewById;
        }
    }
}
