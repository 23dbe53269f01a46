/*
 * bind checks that an empty_title AppCompatTextView and an image_empty AppCompatImageView exist
 * below the given view, then keeps only the ConstraintLayout root. A missing child throws
 * NullPointerException naming it; there is no inflate here.
 */
package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class LayoutEmptyAlbumBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutEmptyAlbumBinding(@NonNull ConstraintLayout constraintLayout) {
    this.rootLayout = constraintLayout;
  }

  @NonNull
  public static LayoutEmptyAlbumBinding bind(@NonNull View view) {
    // id is set before each check, so the message names the first absent view. Example:
    // empty_title present and image_empty absent gives image_empty.
    int id = R.id.empty_title;
    // The casts make a child of another class throw ClassCastException; the found views are only
    // tested against null and are not kept.
    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.empty_title)) != null) {
      id = R.id.image_empty;
      if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_empty)) != null) {
        // The bound view must itself be a ConstraintLayout.
        return new LayoutEmptyAlbumBinding((ConstraintLayout) view);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
