/*
 * Binds the hot splash layout, whose one required child is the frame the splash ad goes into.
 * inflate builds the layout unattached, and bind returns the binding or throws naming that frame's
 * id.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ActivityHotSplashBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashAdContainer;

  public ActivityHotSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashAdContainer) {
    this.rootView = rootView;
    this.splashAdContainer = splashAdContainer;
  }

  /**
   * Typed as View; callers that need the FrameLayout type use rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityHotSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_hot_splash, null, false));
  }

  @NonNull
  public static ActivityHotSplashBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a failure always names splash_ad_container.
    int id = R.id.splash_ad_container;
    FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
    if (splashAdContainer != null) {
      // The root must itself be a FrameLayout, else the cast throws.
      return new ActivityHotSplashBinding((FrameLayout) rootView, splashAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
