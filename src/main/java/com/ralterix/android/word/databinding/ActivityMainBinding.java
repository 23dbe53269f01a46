/*
 * Collects a constraint-layout root with a divider, a tab segment and a ViewPager2, stored as
 * final fields from the constructor arguments. Nothing here connects the tabs to the pager; the
 * binding only exposes the views, and getRoot returns the root as a View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final QMUITabSegment2 tabSegment;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull QMUITabSegment2 tabSegment, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabSegment = tabSegment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
