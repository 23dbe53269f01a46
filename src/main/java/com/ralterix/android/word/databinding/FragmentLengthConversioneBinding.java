/*
 * Holds nine EditText fields and their NestedScrollView root exactly as a caller passes them to
 * the public constructor; nothing here inflates, looks up or checks views. getRoot is typed
 * NestedScrollView, so callers skip a cast.
 */
package com.ralterix.android.word.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLengthConversioneBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etC;

  @NonNull
  public final EditText etCm;

  @NonNull
  public final EditText etDm;

  @NonNull
  public final EditText etF;

  @NonNull
  public final EditText etL;

  @NonNull
  public final EditText etLkm;

  @NonNull
  public final EditText etLm;

  @NonNull
  public final EditText etM;

  @NonNull
  public final EditText etMm;

  /**
   * All nine inputs share one type, so a swapped argument compiles and binds a field to the wrong
   * input; keep the caller's order in step with this list.
   */
  public FragmentLengthConversioneBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etC,
      @NonNull EditText etCm,
      @NonNull EditText etDm,
      @NonNull EditText etF,
      @NonNull EditText etL,
      @NonNull EditText etLkm,
      @NonNull EditText etLm,
      @NonNull EditText etM,
      @NonNull EditText etMm) {
    this.rootView = rootView;
    this.etC = etC;
    this.etCm = etCm;
    this.etDm = etDm;
    this.etF = etF;
    this.etL = etL;
    this.etLkm = etLkm;
    this.etLm = etLm;
    this.etM = etM;
    this.etMm = etMm;
  }

  @Override
  @NonNull
  public final NestedScrollView getRoot() {
    return this.rootView;
  }
}
