/*
 * Pairs a NestedScrollView root with a RecyclerView; there is no inflate or bind here, so callers
 * construct it from views they already hold.
 */
package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityPdfPreviewBinding implements ViewBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Argument order is scroll view first, then recycler view; getRoot returns the first.
   */
  public ActivityPdfPreviewBinding(@NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }
}
