/*
 * Inflates dialog_logout without a parent and requires two TextViews, tv_cancel and then
 * tv_confirm, below its LinearLayout root. A missing view raises NullPointerException carrying
 * that view's full resource name.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class DialogLogoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached and drops the root's layout_ attributes;
    // the caller decides where it goes.
    View root = inflater.inflate(R.layout.dialog_logout, (ViewGroup) null, false);
    // Lookups run in order and stop at the first null, with id left on the failed one. If
    // tv_cancel is absent, tv_confirm is never searched.
    int id = R.id.tv_cancel;
    TextView tvCancel = ViewBindings.findChildViewById(root, id);
    if (tvCancel != null) {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(root, id);
      if (tvConfirm != null) {
        // The root is cast to LinearLayout, so a layout with a different root type throws
        // ClassCastException.
        return new DialogLogoutBinding((LinearLayout) root, tvCancel, tvConfirm);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * The dialog_logout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
