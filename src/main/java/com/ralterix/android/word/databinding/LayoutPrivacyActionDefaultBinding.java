/*
 * Holds the views of a privacy action layout: a ConstraintLayout root, a ShapeLinearLayout, the
 * app's SmoothCheckBox and a QMUISpanTouchFixTextView, all passed in by the caller. getRoot
 * returns the root as a View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.ralterix.android.word.views.SmoothCheckBox;

public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnAgree;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final QMUISpanTouchFixTextView privacyLink;

  /**
   * Stores the four views without checks; since each parameter has a distinct type, a wrong
   * argument order fails to compile.
   */
  public LayoutPrivacyActionDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeLinearLayout btnAgree,
      @NonNull SmoothCheckBox checkbox, @NonNull QMUISpanTouchFixTextView privacyLink) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.checkbox = checkbox;
    this.privacyLink = privacyLink;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
