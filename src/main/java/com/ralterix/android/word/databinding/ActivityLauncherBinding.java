/*
 * Keeps one screen's views together: a constraint-layout root, a progress bar, a frame container
 * and a text view, all passed to the constructor and stored as final fields. getRoot returns that
 * root typed as a plain View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class ActivityLauncherBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView tvAgreementId;

  /**
   * Stores the arguments as given, with no lookups or null checks.
   */
  public ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIProgressBar progressBar,
      @NonNull FrameLayout splashAdContainer, @NonNull TextView tvAgreementId) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.splashAdContainer = splashAdContainer;
    this.tvAgreementId = tvAgreementId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
