/*
 * Implements ViewBinding with no fields; getRoot returns null.
 */
package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogAgreementBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
