/*
 * Gathers the views of a text screen under a constraint-layout root: an editable text field, a
 * NestedScrollView, an empty-state container, a back image, a copy container and an again button.
 * Each view comes in through the constructor and is kept in a final field, with no lookups or
 * checks. getRoot returns the root typed as ConstraintLayout. This class does not decide whether
 * the scroll view or the empty container is shown.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public final class ActivityTextRecognitionDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView slContent;

  @NonNull
  public final ShapeLinearLayout sllCopy;

  @NonNull
  public final ShapeTextView stvAgain;

  public ActivityTextRecognitionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etText,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llEmpty, @NonNull NestedScrollView slContent,
      @NonNull ShapeLinearLayout sllCopy, @NonNull ShapeTextView stvAgain) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.slContent = slContent;
    this.sllCopy = sllCopy;
    this.stvAgain = stvAgain;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
