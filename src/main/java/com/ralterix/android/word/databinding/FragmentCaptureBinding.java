/*
 * Bundles ten child views and a ConstraintLayout root into final fields set once by the
 * constructor. Nothing here inflates or looks up views, so whoever builds an instance must find
 * each child first and pass it in the declared order. getRoot returns the concrete
 * ConstraintLayout, so callers need no cast.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.ui.camera.BottomMenuView;
import com.ralterix.android.word.ui.camera.FocusPreView;
import com.ralterix.android.word.ui.camera.TopMenuView;
import com.ralterix.android.word.views.GridView;

public final class FragmentCaptureBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomMenuView bottomMenu;

  @NonNull
  public final FrameLayout flSwGrid;

  /**
   * This is the app's own views.GridView, not android.widget.GridView; the import decides which
   * type the field has.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final ShapeLinearLayout llCameraMode;

  @NonNull
  public final FocusPreView preview;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final SwitchCompat swCdGrid;

  @NonNull
  public final TopMenuView topMenu;

  @NonNull
  public final ShapeTextView tvModeMultiple;

  @NonNull
  public final ShapeTextView tvModeSingle;

  /**
   * Assigns every argument as given with no null checks. tvModeMultiple and tvModeSingle share a
   * type, so passing them in swapped order compiles and leaves each field holding the other view.
   */
  public FragmentCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull BottomMenuView bottomMenu,
      @NonNull FrameLayout flSwGrid, @NonNull GridView gridView, @NonNull ShapeLinearLayout llCameraMode,
      @NonNull FocusPreView preview, @NonNull RelativeLayout rlSetting, @NonNull SwitchCompat swCdGrid,
      @NonNull TopMenuView topMenu, @NonNull ShapeTextView tvModeMultiple, @NonNull ShapeTextView tvModeSingle) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.flSwGrid = flSwGrid;
    this.gridView = gridView;
    this.llCameraMode = llCameraMode;
    this.preview = preview;
    this.rlSetting = rlSetting;
    this.swCdGrid = swCdGrid;
    this.topMenu = topMenu;
    this.tvModeMultiple = tvModeMultiple;
    this.tvModeSingle = tvModeSingle;
  }

  /**
   * Narrows ViewBinding.getRoot, which is declared to return View, to ConstraintLayout through a
   * covariant override.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
