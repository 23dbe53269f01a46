/*
 * Holds a ConstraintLayout root and five children: a disagree button, a QMUISpanTouchFixTextView
 * for content, a FrameLayout for action views, a QMUIConstraintLayout container and a title.
 * Callers construct it directly, and getRoot returns the ConstraintLayout.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class DialogPrivacyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDisagree;

  @NonNull
  public final QMUISpanTouchFixTextView content;

  @NonNull
  public final FrameLayout privacyActionContainer;

  @NonNull
  public final QMUIConstraintLayout privacyContainer;

  @NonNull
  public final TextView title;

  /**
   * Order is root, disagree button, content, action container, container, title. The two container
   * parameters have different types, so swapping them fails to compile.
   */
  public DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnDisagree,
      @NonNull QMUISpanTouchFixTextView content, @NonNull FrameLayout privacyActionContainer,
      @NonNull QMUIConstraintLayout privacyContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDisagree = btnDisagree;
    this.content = content;
    this.privacyActionContainer = privacyActionContainer;
    this.privacyContainer = privacyContainer;
    this.title = title;
  }

  /**
   * The dialog_privacy root.
   */
  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
