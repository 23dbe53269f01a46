/*
 * Keeps a ConstraintLayout root and a LinearLayout tab container passed in by the caller; getRoot
 * returns the root, and there is no inflate or bind.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.word.views.ScrollLinearLayout;
import com.ralterix.android.word.views.TabView;

public final class LayoutTabMainBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Only the first two arguments are assigned; the TabView and ScrollLinearLayout arguments are
   * not stored in fields.
   */
  public LayoutTabMainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TabView tabView, @NonNull ScrollLinearLayout linearLayout2, @NonNull TabView tabView2, @NonNull TabView tabView3) {
    this.rootLayout = constraintLayout;
    this.tabContainer = linearLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
