/*
 * Binds the PDF import layout. bind looks up six child views by id, from the back icon to the
 * system-file label, returning them with the root or throwing for the first one absent. inflate
 * builds the layout unattached and hands it to bind.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whxm.officewords.R;

public final class ActivityImportPdfBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSysFile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLine;

  /**
   * A ShapeTextView, so bind's generic lookup infers that type for tv_import.
   */
  @NonNull
  public final ShapeTextView tvImport;

  @NonNull
  public final TextView tvSysFile;

  public ActivityImportPdfBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSysFile, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topLine,
      @NonNull ShapeTextView tvImport, @NonNull TextView tvSysFile) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSysFile = ivSysFile;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
    this.tvImport = tvImport;
    this.tvSysFile = tvSysFile;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityImportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached: the caller sets or adds the root itself.
    return bind(inflater.inflate(R.layout.activity_import_pdf, null, false));
  }

  @NonNull
  public static ActivityImportPdfBinding bind(@NonNull View rootView) {
    // Order: back icon, system-file icon, list, top line, import, system-file label; id names
    // whichever is being looked up.
    int id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.iv_sys_file;
      ImageView ivSysFile = ViewBindings.findChildViewById(rootView, id);
      if (ivSysFile != null) {
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.top_line;
          RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
          if (topLine != null) {
            id = R.id.tv_import;
            ShapeTextView tvImport = ViewBindings.findChildViewById(rootView, id);
            if (tvImport != null) {
              id = R.id.tv_sys_file;
              TextView tvSysFile = ViewBindings.findChildViewById(rootView, id);
              if (tvSysFile != null) {
                // All six were found; the root is cast to LinearLayout, so a root of another type
                // throws ClassCastException.
                return new ActivityImportPdfBinding((LinearLayout) rootView, ivBack, ivSysFile, recyclerView,
                    topLine, tvImport, tvSysFile);
              }
            }
          }
        }
      }
    }
    // Example: without top_line, three lookups succeed, id stays R.id.top_line, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
