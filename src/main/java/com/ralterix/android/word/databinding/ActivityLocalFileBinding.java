package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLocalFileBinding implements ViewBinding {

  /**
   * Always returns null, so this binding yields no root view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
