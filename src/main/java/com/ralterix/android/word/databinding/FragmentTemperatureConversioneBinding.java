/*
 * Holds five EditText fields and a NestedScrollView root exactly as passed to the constructor,
 * with getRoot typed as NestedScrollView so no cast is needed.
 */
package com.ralterix.android.word.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTemperatureConversioneBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etHsd;

  @NonNull
  public final EditText etKsd;

  @NonNull
  public final EditText etLsd;

  @NonNull
  public final EditText etLsds;

  @NonNull
  public final EditText etSsd;

  /**
   * All five inputs share one type, so the argument order alone decides which field gets which
   * view; nothing here checks it.
   */
  public FragmentTemperatureConversioneBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etHsd,
      @NonNull EditText etKsd,
      @NonNull EditText etLsd,
      @NonNull EditText etLsds,
      @NonNull EditText etSsd) {
    this.rootView = rootView;
    this.etHsd = etHsd;
    this.etKsd = etKsd;
    this.etLsd = etLsd;
    this.etLsds = etLsds;
    this.etSsd = etSsd;
  }

  @Override
  @NonNull
  public final NestedScrollView getRoot() {
    return this.rootView;
  }
}
