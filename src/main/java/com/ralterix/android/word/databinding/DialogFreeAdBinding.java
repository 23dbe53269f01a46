/*
 * Holds the eight views of the dialog_free_ad layout. FreeAdDialog.onCreateView inflates that
 * layout, finds each view by id and passes them to the constructor, so this class does no lookup
 * of its own. getRoot returns the LinearLayout root, which the dialog also returns as its content
 * view.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFreeAdBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView typeOneOption;

  @NonNull
  public final TextView typeTwoOption;

  @NonNull
  public final TextView tvPay;

  /**
   * Stores each argument as given without checking it, so the non-null annotations hold only as
   * far as the caller's lookups succeed.
   */
  public DialogFreeAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull TextView tvAmount, @NonNull TextView tvIntro, @NonNull TextView typeOneOption,
      @NonNull TextView typeTwoOption, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvAmount = tvAmount;
    this.tvIntro = tvIntro;
    this.typeOneOption = typeOneOption;
    this.typeTwoOption = typeTwoOption;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
