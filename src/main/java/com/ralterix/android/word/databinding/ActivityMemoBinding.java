/*
 * Holds a list screen's views inside a constraint-layout root: a RecyclerView, an add container, a
 * back image, an empty-data text and a number text. The constructor stores each view without
 * checking it, and getRoot returns the root with its ConstraintLayout type. This class only stores
 * the views; it sets no visibility or content on them.
 */
package com.ralterix.android.word.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;

public final class ActivityMemoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final ShapeLinearLayout sllAdd;

  @NonNull
  public final AppCompatTextView tvEmptyData;

  @NonNull
  public final AppCompatTextView tvNumber;

  public ActivityMemoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rcvList, @NonNull ShapeLinearLayout sllAdd,
      @NonNull AppCompatTextView tvEmptyData, @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcvList = rcvList;
    this.sllAdd = sllAdd;
    this.tvEmptyData = tvEmptyData;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
