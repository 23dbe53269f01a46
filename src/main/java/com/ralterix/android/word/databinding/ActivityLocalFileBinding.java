/*
 * Binds the activity_local_file layout: inflate builds it with no parent and passes the root to
 * bind, which stores that single FrameLayout as both fields.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whxm.officewords.R;

public final class ActivityLocalFileBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  public ActivityLocalFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new view is attached nowhere, so the caller has to add getRoot to a
    // container or set it as content.
    return bind(inflater.inflate(R.layout.activity_local_file, null, false));
  }

  /** The root is fl_content itself. */
  @NonNull
  public static ActivityLocalFileBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flContent = (FrameLayout) rootView;
    return new ActivityLocalFileBinding(flContent, flContent);
  }
}
