/*
 * Holds a LinearLayout root with a confirm TextView and a close ImageView; with no inflate or
 * bind, callers pass in views they have already found.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogContactServiceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  public DialogContactServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
  }

  /**
   * Returns the LinearLayout given first to the constructor.
   */
  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
