/*
 * Holds a LinearLayout root and four TextView actions (rename, collect, delete, cancel). Callers
 * create it from views they look up themselves, since there is no inflate or bind here.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFileMoreBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvCancel;

  /**
   * Arguments map one-to-one and in order onto the fields; all four are TextViews, so the types
   * will not catch a swapped pair.
   */
  public DialogFileMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRename, @NonNull TextView tvCollect, @NonNull TextView tvDelete, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvRename = tvRename;
    this.tvCollect = tvCollect;
    this.tvDelete = tvDelete;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
