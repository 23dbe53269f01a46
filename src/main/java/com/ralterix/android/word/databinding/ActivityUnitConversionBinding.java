/*
 * Holds a tabbed screen under a linear-layout root: three tab texts for length, temperature and
 * time conversion, each paired with an indicator container, plus a back image and a ViewPager2.
 * The constructor stores the nine views as they are passed. getRoot returns the root as a
 * LinearLayout.
 */
package com.ralterix.android.word.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;

public final class ActivityUnitConversionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The three indicators share one type and match the three tab text fields by name. Nothing in
   * this class switches them, so keeping each tab, its indicator and the pager page in step is up
   * to the code that uses the binding.
   */
  @NonNull
  public final ShapeLinearLayout sllLengthConversionIndicator;

  @NonNull
  public final ShapeLinearLayout sllTemperatureConversionIndicator;

  @NonNull
  public final ShapeLinearLayout sllTimeConversionIndicator;

  @NonNull
  public final AppCompatTextView tvLengthConversionTab;

  @NonNull
  public final AppCompatTextView tvTemperatureConversionTab;

  @NonNull
  public final AppCompatTextView tvTimeConversionTab;

  @NonNull
  public final ViewPager2 viewpager2;

  public ActivityUnitConversionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack,
      @NonNull ShapeLinearLayout sllLengthConversionIndicator,
      @NonNull ShapeLinearLayout sllTemperatureConversionIndicator,
      @NonNull ShapeLinearLayout sllTimeConversionIndicator,
      @NonNull AppCompatTextView tvLengthConversionTab,
      @NonNull AppCompatTextView tvTemperatureConversionTab,
      @NonNull AppCompatTextView tvTimeConversionTab,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.sllLengthConversionIndicator = sllLengthConversionIndicator;
    this.sllTemperatureConversionIndicator = sllTemperatureConversionIndicator;
    this.sllTimeConversionIndicator = sllTimeConversionIndicator;
    this.tvLengthConversionTab = tvLengthConversionTab;
    this.tvTemperatureConversionTab = tvTemperatureConversionTab;
    this.tvTimeConversionTab = tvTimeConversionTab;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }
}
