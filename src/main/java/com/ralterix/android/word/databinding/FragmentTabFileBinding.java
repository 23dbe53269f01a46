/*
 * Holds a ConstraintLayout root, a RecyclerView, a TextView and an ImageView as the constructor
 * receives them, with getRoot returning the root as a plain View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabFileBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as a TextView while ivImport beside it is an ImageView; passing an ImageView here
   * will not compile.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentTabFileBinding(@NonNull ConstraintLayout root, @NonNull TextView ivEdit,
      @NonNull ImageView ivImport, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.ivEdit = ivEdit;
    this.ivImport = ivImport;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.root;
  }
}
