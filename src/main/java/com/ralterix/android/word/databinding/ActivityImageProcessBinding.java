/*
 * Binds the image-processing layout. bind looks up eleven child views by id, among them a
 * ViewPager2 of images and the arrows beside it. It returns them with the root, or throws a
 * NullPointerException naming the first one absent. inflate builds the layout unattached and
 * passes it to bind.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.whxm.officewords.R;

public final class ActivityImageProcessBinding implements ViewBinding {

  /**
   * The layout's root, a separate view from clPager, which is a ConstraintLayout inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout; bind checks it first, so its absence is reported before any other.
   */
  @NonNull
  public final ConstraintLayout clPager;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvClipper;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPager;

  @NonNull
  public final TextView tvRotate;

  /**
   * Stores the views as given; the static bind is the path that checks each one is present.
   */
  public ActivityImageProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPager,
      @NonNull ViewPager2 imageViewPager, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivBack, @NonNull TextView tvCamera, @NonNull TextView tvClipper,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvPager,
      @NonNull TextView tvRotate) {
    this.rootView = rootView;
    this.clPager = clPager;
    this.imageViewPager = imageViewPager;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.tvCamera = tvCamera;
    this.tvClipper = tvClipper;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvPager = tvPager;
    this.tvRotate = tvRotate;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityImageProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root has no parent layout params and is not attached until the
    // caller adds it.
    return bind(inflater.inflate(R.layout.activity_image_process, null, false));
  }

  @NonNull
  public static ActivityImageProcessBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, eleven nested checks deep; id is updated before each one, so
    // it always names the view being sought.
    int id = R.id.cl_pager;
    ConstraintLayout clPager = ViewBindings.findChildViewById(rootView, id);
    if (clPager != null) {
      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager != null) {
        id = R.id.iv_arrow_left;
        ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowLeft != null) {
          id = R.id.iv_arrow_right;
          ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
          if (ivArrowRight != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
              id = R.id.tv_camera;
              TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
              if (tvCamera != null) {
                id = R.id.tv_clipper;
                TextView tvClipper = ViewBindings.findChildViewById(rootView, id);
                if (tvClipper != null) {
                  id = R.id.tv_confirm;
                  TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                  if (tvConfirm != null) {
                    id = R.id.tv_delete;
                    TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                    if (tvDelete != null) {
                      id = R.id.tv_pager;
                      TextView tvPager = ViewBindings.findChildViewById(rootView, id);
                      if (tvPager != null) {
                        id = R.id.tv_rotate;
                        TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
                        if (tvRotate != null) {
                          // Reached only when all eleven lookups succeeded; the root must be a
                          // ConstraintLayout, else the cast throws ClassCastException.
                          return new ActivityImageProcessBinding((ConstraintLayout) rootView, clPager, imageViewPager,
                              ivArrowLeft, ivArrowRight, ivBack, tvCamera, tvClipper, tvConfirm, tvDelete, tvPager, tvRotate);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_confirm is absent, seven lookups succeed and the eighth returns null. id is
    // then R.id.tv_confirm, and the message names tv_confirm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
