/*
 * Keeps a root LinearLayout and two TextViews supplied by the caller; there is no inflate or bind,
 * and getRoot hands back the root passed first.
 */
package com.ralterix.android.word.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** dialog_import_file: the import and cancel buttons of TabHomeFragment's import dialog. */
public final class DialogImportFileBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters are stored in order: root, then import, then cancel.
   */
  public DialogImportFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvImport, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvImport = tvImport;
    this.tvCancel = tvCancel;
  }

  /**
   * Returns the dialog's root view.
   */
  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
