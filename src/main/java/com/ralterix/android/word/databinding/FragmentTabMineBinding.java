/*
 * Carries a LinearLayout root, one ImageView and twelve TextViews, set once by the constructor and
 * never reassigned since every field is final. Nothing here finds or checks views; the caller must
 * look each one up and pass it in the declared order. getRoot returns the root as a plain View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabMineBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final TextView tvUsableCount;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvUserInfoList;

  @NonNull
  public final TextView tvThirdInfoList;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvSetting;

  /**
   * Twelve of the fourteen parameters are TextViews, so the compiler cannot catch two of them
   * passed in swapped order; a swap leaves, for example, tvVip holding the view meant for
   * tvVipState.
   */
  public FragmentTabMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvVipState, @NonNull TextView tvUsableCount,
      @NonNull TextView tvVip, @NonNull TextView tvFeedback, @NonNull TextView tvContactService,
      @NonNull TextView tvAbout, @NonNull TextView tvUserInfoList, @NonNull TextView tvThirdInfoList,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvVipState = tvVipState;
    this.tvUsableCount = tvUsableCount;
    this.tvVip = tvVip;
    this.tvFeedback = tvFeedback;
    this.tvContactService = tvContactService;
    this.tvAbout = tvAbout;
    this.tvUserInfoList = tvUserInfoList;
    this.tvThirdInfoList = tvThirdInfoList;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
