/*
 * Keeps a ConstraintLayout root, two RecyclerViews and a LinearLayout as the constructor receives
 * them, looking nothing up itself, and returns the root from getRoot.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** fragment_tab_local, bound by TabLocalFragment.inflateBinding (which reads the root as root). */
public final class FragmentTabLocalBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView breadCrumbs;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * breadCrumbs and recyclerView are both RecyclerViews, so passing them in swapped order compiles
   * and binds each field to the other list.
   */
  public FragmentTabLocalBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView breadCrumbs,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.breadCrumbs = breadCrumbs;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.root;
  }
}
