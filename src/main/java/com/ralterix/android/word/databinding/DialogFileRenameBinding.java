/*
 * Holds a LinearLayout root, a title, an EditText for the name, and cancel and confirm TextViews;
 * callers construct it directly because there is no inflate or bind.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFileRenameBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Assigned in order: root, title, name field, cancel, confirm. Swapping the two button TextViews
   * would still compile.
   */
  public DialogFileRenameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
