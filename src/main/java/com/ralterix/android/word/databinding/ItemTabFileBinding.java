/*
 * Holds a LinearLayout root with a top view, a QMUIRadiusImageView cover, title, count and time
 * TextViews, and a more ImageView. All of these are supplied by the caller, since there is no
 * inflate or bind here; getRoot returns the root.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemTabFileBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivMore;

  /**
   * Order is root, top view, cover, title, count, time, more. The three TextViews can be swapped
   * without a compile error, which would silently mislabel fields.
   */
  public ItemTabFileBinding(@NonNull LinearLayout rootView, @NonNull View topView, @NonNull QMUIRadiusImageView cover, @NonNull TextView tvTitle, @NonNull TextView tvCount, @NonNull TextView tvTime, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.topView = topView;
    this.cover = cover;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
