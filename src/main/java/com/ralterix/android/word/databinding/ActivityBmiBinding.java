/*
 * Holds the BMI screen's root and seven of its child views as the caller gives them. It has no
 * inflate or bind of its own, so the views must be found before it is built.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class ActivityBmiBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llKnowledge;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final TextView tvBmiData;

  public ActivityBmiBinding(@NonNull LinearLayout rootView, @NonNull EditText etHeight,
      @NonNull EditText etWeight, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llKnowledge, @NonNull LinearLayout llResult,
      @NonNull ShapeTextView stvConfirm, @NonNull TextView tvBmiData) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivBack = ivBack;
    this.llKnowledge = llKnowledge;
    this.llResult = llResult;
    this.stvConfirm = stvConfirm;
    this.tvBmiData = tvBmiData;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }
}
