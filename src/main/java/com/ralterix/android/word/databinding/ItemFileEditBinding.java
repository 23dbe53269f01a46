/*
 * Binds the item_file_edit row. inflate inflates the layout against the parent without attaching
 * it, adds it on request, and passes it to bind. bind requires six children below a LinearLayout
 * root (cover, choice image, top view, count, time, title) and throws NullPointerException naming
 * the first one missing.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whxm.officewords.R;

public final class ItemFileEditBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemFileEditBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView cover, @NonNull ImageView ivChoose, @NonNull View topView, @NonNull TextView tvCount, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivChoose = ivChoose;
    this.topView = topView;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and it keeps the
    // returned view as the row itself so bind searches inside it.
    View root = inflater.inflate(R.layout.item_file_edit, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileEditBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first null, with id left on that entry. Example:
    // cover, iv_choose and top_view found but tv_count missing gives a message naming tv_count,
    // while tv_time and tv_title stay unchecked.
    int id = R.id.cover;
    // The generic result is cast when assigned, so a view under cover that is not a
    // QMUIRadiusImageView throws ClassCastException.
    QMUIRadiusImageView cover = ViewBindings.findChildViewById(rootView, id);
    if (cover != null) {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose != null) {
        id = R.id.top_view;
        View topView = ViewBindings.findChildViewById(rootView, id);
        if (topView != null) {
          id = R.id.tv_count;
          TextView tvCount = ViewBindings.findChildViewById(rootView, id);
          if (tvCount != null) {
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime != null) {
              id = R.id.tv_title;
              TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvTitle != null) {
                // A root that is not a LinearLayout throws ClassCastException on this cast.
                return new ItemFileEditBinding((LinearLayout) rootView, cover, ivChoose, topView, tvCount, tvTime, tvTitle);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
