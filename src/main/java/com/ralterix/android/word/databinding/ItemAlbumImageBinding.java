/*
 * Binds the item_album_image row. inflate inflates the layout and hands the result to bind, which
 * looks up the album image, the choice image and the transition view below the root, in that
 * order. Every lookup must succeed; the first missing id aborts with a NullPointerException naming
 * it.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ItemAlbumImageBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final View viewTransition;

  public ItemAlbumImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivChoose, @NonNull View viewTransition) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivChoose = ivChoose;
    this.viewTransition = viewTransition;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed straight to LayoutInflater, and bind receives whatever view inflate
    // returns.
    return bind(inflater.inflate(R.layout.item_album_image, parent, attachToParent));
  }

  @NonNull
  public static ItemAlbumImageBinding bind(@NonNull View rootView) {
    // Checks follow field order and stop at the first null, leaving id on the failed one. Example:
    // with iv_album and iv_choose present but view_transition absent, the message ends with
    // view_transition's full resource name.
    int id = R.id.iv_album;
    ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
    if (ivAlbum != null) {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose != null) {
        id = R.id.view_transition;
        View viewTransition = ViewBindings.findChildViewById(rootView, id);
        if (viewTransition != null) {
          // The root must be a FrameLayout, or this cast throws ClassCastException.
          return new ItemAlbumImageBinding((FrameLayout) rootView, ivAlbum, ivChoose, viewTransition);
        }
      }
    }
    // getResourceName gives the package-qualified name such as package:id/iv_choose, which makes
    // the message traceable to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
