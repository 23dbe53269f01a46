/*
 * Wraps a LinearLayout root and an ImageView icon, built by the caller from views it has already
 * found.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingImportBinding implements ViewBinding {

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The LinearLayout becomes rootLayout and the ImageView becomes loadingIcon; getRoot returns
   * rootLayout.
   */
  public DialogLoadingImportBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootLayout = linearLayout;
    this.loadingIcon = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
