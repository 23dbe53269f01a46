/*
 * Exposes the views of a screen with title and content text fields, a back image, and cancel and
 * confirm buttons, under a linear-layout root. Each field is final and set once from its matching
 * constructor argument, so the views cannot be swapped after construction. getRoot returns the
 * root typed as LinearLayout.
 */
package com.ralterix.android.word.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class ActivityMemoAddBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

  public ActivityMemoAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }
}
