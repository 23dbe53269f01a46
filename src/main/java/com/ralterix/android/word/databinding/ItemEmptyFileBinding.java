/*
 * Holds a LinearLayout root and an import ShapeTextView supplied by the caller; with no inflate or
 * bind, getRoot simply returns that root.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class ItemEmptyFileBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvImport;

  public ItemEmptyFileBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvImport) {
    this.rootView = rootView;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
