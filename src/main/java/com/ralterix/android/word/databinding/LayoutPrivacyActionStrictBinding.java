/*
 * Holds a LinearLayoutCompat container used as the root and a SmoothCheckBox. It is constructed
 * directly by the caller, and getRoot returns the container.
 */
package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.views.SmoothCheckBox;

public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
  @NonNull
  public final SmoothCheckBox checkBox;
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * The first argument becomes container and the third becomes checkBox; the ShapeTextView and the
   * two AppCompatTextViews are accepted but not stored.
   */
  public LayoutPrivacyActionStrictBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ShapeTextView shapeTextView, @NonNull SmoothCheckBox smoothCheckBox, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
    this.container = linearLayoutCompat;
    this.checkBox = smoothCheckBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.container;
  }
}
