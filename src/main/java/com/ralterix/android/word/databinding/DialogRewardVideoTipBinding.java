/*
 * Holds a FrameLayout root and a message TextView built by the caller; nothing here is annotated
 * for nullness, so a null argument is not flagged at compile time.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogRewardVideoTipBinding implements ViewBinding {
  public final TextView messageText;

  public final FrameLayout rootFrame;

  public DialogRewardVideoTipBinding(FrameLayout frameLayout, TextView textView) {
    this.rootFrame = frameLayout;
    this.messageText = textView;
  }

  @Override
  public final View getRoot() {
    return this.rootFrame;
  }
}
