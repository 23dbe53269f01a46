/*
 * Binds the activity_camera layout, whose root is a FrameLayout. inflate creates it with no
 * parent, and getRoot and flContainer both hand back that one root view.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whxm.officewords.R;

public final class ActivityCameraBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  public ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_camera, null, false);
    // Both fields receive the same root, so flContainer is the root frame itself; a root of any
    // other type throws ClassCastException on the cast.
    return new ActivityCameraBinding((FrameLayout) root, (FrameLayout) root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
