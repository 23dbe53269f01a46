/*
 * Binds the item_storage_explorer row. inflate hands the inflated result to bind, which looks up
 * an arrow image, a file image, and description, size and title text views below a
 * ConstraintLayout root. The first one missing aborts with NullPointerException naming it.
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

import com.whxm.officewords.R;

public final class ItemStorageExplorerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  public ItemStorageExplorerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFile, @NonNull TextView tvDesc, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFile = ivFile;
    this.tvDesc = tvDesc;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemStorageExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent goes unchanged to LayoutInflater, and bind gets whatever view inflate
    // returns.
    return bind(inflater.inflate(R.layout.item_storage_explorer, parent, attachToParent));
  }

  @NonNull
  public static ItemStorageExplorerBinding bind(@NonNull View rootView) {
    // The chain stops at the first null, with id on the failed entry. Example: iv_arrow and
    // iv_file found, tv_desc absent, yields a message naming tv_desc while tv_size and tv_title go
    // unsearched.
    int id = R.id.iv_arrow;
    // Each generic lookup casts on assignment, so a view of another class under an expected id
    // throws ClassCastException.
    ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivArrow != null) {
      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile != null) {
        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc != null) {
          id = R.id.tv_size;
          TextView tvSize = ViewBindings.findChildViewById(rootView, id);
          if (tvSize != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
              // The root must be a ConstraintLayout for this cast to succeed.
              return new ItemStorageExplorerBinding((ConstraintLayout) rootView, ivArrow, ivFile, tvDesc, tvSize,
                  tvTitle);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
