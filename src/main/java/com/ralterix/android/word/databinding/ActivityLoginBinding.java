/*
 * Groups the views of a form under a linear-layout root: a phone field, a code field, an agreement
 * checkbox with its text, a send-code text and a login button. The constructor only stores the
 * views it is given and finds none itself. getRoot returns the stored root as a View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSendCode;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox cbAgreement, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull TextView tvAgreement, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvAgreement = tvAgreement;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
