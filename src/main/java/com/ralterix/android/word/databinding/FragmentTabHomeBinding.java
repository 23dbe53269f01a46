/*
 * Holds a NestedScrollView root, three ShapeConstraintLayout panels and a FrameLayout exactly as
 * the constructor receives them; getRoot returns the root as a View.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;

/** fragment_tab_home, bound by TabHomeFragment.inflateBinding. */
public final class FragmentTabHomeBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout clCreateFile;

  @NonNull
  public final ShapeConstraintLayout clImportFile;

  @NonNull
  public final ShapeConstraintLayout clWord;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Three arguments share the ShapeConstraintLayout type, so they must come in the order
   * clCreateFile, clImportFile, clWord; a swap compiles and points the fields at the wrong panels.
   */
  public FragmentTabHomeBinding(@NonNull NestedScrollView rootView, @NonNull ShapeConstraintLayout clCreateFile,
      @NonNull ShapeConstraintLayout clImportFile, @NonNull ShapeConstraintLayout clWord, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.clCreateFile = clCreateFile;
    this.clImportFile = clImportFile;
    this.clWord = clWord;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
