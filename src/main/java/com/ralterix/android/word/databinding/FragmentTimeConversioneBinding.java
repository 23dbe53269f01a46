/*
 * Holds nine EditText inputs and a NestedScrollView root, each stored once by the constructor.
 * Nothing here inflates or searches the layout, so the caller finds every view by id first.
 * getRoot returns the root already typed as NestedScrollView.
 */
package com.ralterix.android.word.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** Binds fragment_time_conversione; each et_time_* field is named by its unit, as TimeConversionWatcher reads it. */
public final class FragmentTimeConversioneBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText hoursInput;

  @NonNull
  public final EditText millisecondsInput;

  @NonNull
  public final EditText minutesInput;

  @NonNull
  public final EditText yearsInput;

  @NonNull
  public final EditText nanosecondsInput;

  @NonNull
  public final EditText secondsInput;

  @NonNull
  public final EditText daysInput;

  @NonNull
  public final EditText microsecondsInput;

  @NonNull
  public final EditText weeksInput;

  /**
   * The parameter order is hours, milliseconds, minutes, years, nanoseconds, seconds, days,
   * microseconds, weeks, which does not follow unit size. A caller passing views sorted by size
   * would still compile and bind the wrong fields, since all nine are EditTexts.
   */
  public FragmentTimeConversioneBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText hoursInput,
      @NonNull EditText millisecondsInput,
      @NonNull EditText minutesInput,
      @NonNull EditText yearsInput,
      @NonNull EditText nanosecondsInput,
      @NonNull EditText secondsInput,
      @NonNull EditText daysInput,
      @NonNull EditText microsecondsInput,
      @NonNull EditText weeksInput) {
    this.rootView = rootView;
    this.hoursInput = hoursInput;
    this.millisecondsInput = millisecondsInput;
    this.minutesInput = minutesInput;
    this.yearsInput = yearsInput;
    this.nanosecondsInput = nanosecondsInput;
    this.secondsInput = secondsInput;
    this.daysInput = daysInput;
    this.microsecondsInput = microsecondsInput;
    this.weeksInput = weeksInput;
  }

  @Override
  @NonNull
  public final NestedScrollView getRoot() {
    return this.rootView;
  }
}
