/*
 * Holds direct references to the views of one screen: a linear-layout root, a back image, an icon,
 * four content containers and two text views. The constructor stores each argument unchanged, and
 * getRoot hands back that same root typed as LinearLayout, so callers need no cast.
 */
package com.ralterix.android.word.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ActivityKnowledgeDetailsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final LinearLayout llContent4;

  @NonNull
  public final TextView tvPageViews;

  @NonNull
  public final TextView tvTitle;

  public ActivityKnowledgeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2,
      @NonNull LinearLayout llContent3,
      @NonNull LinearLayout llContent4,
      @NonNull TextView tvPageViews,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.llContent4 = llContent4;
    this.tvPageViews = tvPageViews;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }
}
