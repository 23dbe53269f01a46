/*
 * Holds the VIP dialog's ConstraintLayout root, a cancel text button, a close image button, a
 * ShapeLinearLayout confirm button and a LinearLayout content area. Callers construct it from
 * found views, since there is no inflate or bind.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;

public final class LayoutVipDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ShapeLinearLayout btnConfirm;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Order is root, cancel, close, confirm, content. Each parameter has a distinct type except the
   * two layouts, which still differ (ShapeLinearLayout and LinearLayout), so most swaps fail to
   * compile.
   */
  public LayoutVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatImageView btnClose, @NonNull ShapeLinearLayout btnConfirm,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
  }

  /**
   * The layout_vip_dialog root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
