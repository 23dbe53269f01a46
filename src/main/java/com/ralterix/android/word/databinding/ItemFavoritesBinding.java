/*
 * Binds the item_favorites row. inflate creates the view against the parent without attaching,
 * optionally adds it, then bind finds five children below the ConstraintLayout root: choice image,
 * QMUIRadiusImageView cover, count, time and title. The first child not found aborts with
 * NullPointerException naming it.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whxm.officewords.R;

public final class ItemFavoritesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose, @NonNull QMUIRadiusImageView ivCover, @NonNull TextView tvCount, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivCover = ivCover;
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
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching, so bind always receives the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.item_favorites, parent, false);
    // With attachToParent true, parent must be non-null; a null parent reaches addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesBinding bind(@NonNull View rootView) {
    // Each nested check assigns id before searching, so the exception reports the first missing
    // view. Example: if iv_cover is absent, id is iv_cover and tv_count, tv_time and tv_title are
    // never looked up.
    int id = R.id.iv_choose;
    ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
    if (ivChoose != null) {
      id = R.id.iv_cover;
      QMUIRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover != null) {
        id = R.id.tv_count;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount != null) {
          id = R.id.tv_time;
          TextView tvTime = ViewBindings.findChildViewById(rootView, id);
          if (tvTime != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
              // The root is cast to ConstraintLayout, so a layout with a different root type
              // throws ClassCastException.
              return new ItemFavoritesBinding((ConstraintLayout) rootView, ivChoose, ivCover, tvCount, tvTime, tvTitle);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
