/*
 * Holds a ConstraintLayout root and one ImageView chosen from those the caller passes in; getRoot
 * returns the root.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutTopMenuBinding implements ViewBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * imageView receives the second ImageView argument (imageView3), not the first; the others are
   * not stored.
   */
  public LayoutTopMenuBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4) {
    this.rootLayout = constraintLayout;
    this.imageView = imageView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
