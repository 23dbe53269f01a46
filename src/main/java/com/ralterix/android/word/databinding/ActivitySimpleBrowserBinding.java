/*
 * Holds a screen's top bar, loading view, progress bar and web view container, under a
 * constraint-layout root from the same UI library as the top bar. The constructor stores each
 * argument as a final field and performs no lookups. getRoot exposes the root as a View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public final class ActivitySimpleBrowserBinding implements ViewBinding {

  @NonNull
  public final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout layoutTopBar;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QMUIWebViewContainer webViewContainer;

  public ActivitySimpleBrowserBinding(@NonNull QMUIConstraintLayout rootView, @NonNull QMUITopBarLayout layoutTopBar,
      @NonNull QMUILoadingView loadingView, @NonNull ProgressBar progressBar,
      @NonNull QMUIWebViewContainer webViewContainer) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
