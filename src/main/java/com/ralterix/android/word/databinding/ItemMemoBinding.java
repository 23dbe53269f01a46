/*
 * Holds a LinearLayout root with delete, edit and title TextViews passed in by the caller; there
 * is no inflate or bind, and getRoot returns the root.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMemoBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three TextViews share a type, so argument order (delete, edit, title) is not checked by
   * the compiler.
   */
  public ItemMemoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
