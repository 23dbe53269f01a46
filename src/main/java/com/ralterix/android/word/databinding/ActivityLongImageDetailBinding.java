/*
 * Wraps a constraint-layout screen that shows a long image in a subsampling scale image view, with
 * a back image, a save-album container and a top bar. inflate builds the tree with no parent and
 * hands it to bind. bind resolves the four children by id in sequence and builds the binding once
 * all are present. A missing child ends the chain with a NullPointerException naming that child.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.whxm.officewords.R;

public final class ActivityLongImageDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SubsamplingScaleImageView ivLongImage;

  @NonNull
  public final ShapeLinearLayout sllSaveAlbum;

  @NonNull
  public final RelativeLayout topLine;

  public ActivityLongImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull SubsamplingScaleImageView ivLongImage,
      @NonNull ShapeLinearLayout sllSaveAlbum, @NonNull RelativeLayout topLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLongImage = ivLongImage;
    this.sllSaveAlbum = sllSaveAlbum;
    this.topLine = topLine;
  }

  /**
   * Declared with the ConstraintLayout return type, so callers can use layout-specific methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityLongImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_long_image_detail, null, false));
  }

  @NonNull
  public static ActivityLongImageDetailBinding bind(@NonNull View rootView) {
    // Order matters for the error: checks run iv_back, iv_long_image, sll_save_album, top_line,
    // and the first null stops the rest, so only that one is reported even if several are absent.
    int id = R.id.iv_back;
    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.iv_long_image;
      SubsamplingScaleImageView ivLongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLongImage != null) {
        id = R.id.sll_save_album;
        ShapeLinearLayout sllSaveAlbum = ViewBindings.findChildViewById(rootView, id);
        if (sllSaveAlbum != null) {
          id = R.id.top_line;
          RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
          if (topLine != null) {
            return new ActivityLongImageDetailBinding((ConstraintLayout) rootView, ivBack, ivLongImage,
                sllSaveAlbum, topLine);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
