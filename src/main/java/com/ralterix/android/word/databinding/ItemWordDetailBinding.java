/*
 * Binds the item_word_detail row. inflate inflates against the parent without attaching, adds it
 * on request and calls bind, which needs an ImageView under iv_cover and a TextView under tv_page
 * below a FrameLayout root. The first missing child triggers NullPointerException with its
 * resource name.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ItemWordDetailBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPage;

  public ItemWordDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemWordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params but is not attached to, so the row itself is returned and
    // searched.
    View root = inflater.inflate(R.layout.item_word_detail, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailBinding bind(@NonNull View rootView) {
    // id follows the current lookup. With iv_cover missing, the message names iv_cover and tv_page
    // is never searched.
    int id = R.id.iv_cover;
    ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
    if (ivCover != null) {
      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage != null) {
        // A root that is not a FrameLayout throws ClassCastException on this cast.
        return new ItemWordDetailBinding((FrameLayout) rootView, ivCover, tvPage);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
