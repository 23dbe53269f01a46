/*
 * Binds the item_frequently row. inflate builds it against the parent without attaching, adds it
 * if asked, then bind checks five children below a ConstraintLayout root: collection image,
 * QMUIRadiusImageView cover, count, time and title. Any child not found ends in
 * NullPointerException carrying its resource name.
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

public final class ItemFrequentlyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemFrequentlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollection, @NonNull QMUIRadiusImageView ivCover, @NonNull TextView tvCount, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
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
  public static ItemFrequentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false, so the inflated row, not the
    // parent, is what bind searches.
    View root = inflater.inflate(R.layout.item_frequently, parent, false);
    // If the flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, and the first null drops to the throw. Example:
    // iv_collection found, iv_cover missing, gives a message naming iv_cover; the three text views
    // are never looked up.
    int id = R.id.iv_collection;
    ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
    if (ivCollection != null) {
      id = R.id.iv_cover;
      // The generic lookup casts on assignment, so a view of another class here throws
      // ClassCastException instead of counting as missing.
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
              // The root must be a ConstraintLayout for this cast to succeed.
              return new ItemFrequentlyBinding((ConstraintLayout) rootView, ivCollection, ivCover, tvCount, tvTime, tvTitle);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
