/*
 * Groups a linear-layout root with a login button, an agreement checkbox and its text, each stored
 * unchanged from the constructor. The class finds no views itself, and getRoot returns the stored
 * root as a View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWechatLoginBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  public ActivityWechatLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
