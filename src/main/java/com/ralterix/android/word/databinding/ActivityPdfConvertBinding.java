/*
 * Binds a constraint-layout screen with a back image, a system-file image, a RecyclerView, a top
 * bar, a convert button and a title text. inflate parses the layout with no parent and delegates
 * to bind. bind resolves all six children by id, nesting each lookup inside the previous one's
 * success. The binding is built only when all six exist; the first absent one aborts with a
 * NullPointerException carrying its resource name.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whxm.officewords.R;

public final class ActivityPdfConvertBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSysFile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLine;

  @NonNull
  public final ShapeTextView tvConvert;

  @NonNull
  public final TextView tvTitle;

  public ActivityPdfConvertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSysFile, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topLine,
      @NonNull ShapeTextView tvConvert, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSysFile = ivSysFile;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
    this.tvConvert = tvConvert;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityPdfConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pdf_convert, null, false));
  }

  @NonNull
  public static ActivityPdfConvertBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after any null result the variable holds
    // exactly the failing id; if iv_back, iv_sys_file and recycler_view are found but top_line is
    // not, the error names top_line, and tv_convert and tv_title are never searched.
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
            id = R.id.tv_convert;
            ShapeTextView tvConvert = ViewBindings.findChildViewById(rootView, id);
            if (tvConvert != null) {
              id = R.id.tv_title;
              TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvTitle != null) {
                // The cast requires the inflated root to be a ConstraintLayout; any other root
                // type throws ClassCastException here, after every child was found.
                return new ActivityPdfConvertBinding((ConstraintLayout) rootView, ivBack, ivSysFile,
                    recyclerView, topLine, tvConvert, tvTitle);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
