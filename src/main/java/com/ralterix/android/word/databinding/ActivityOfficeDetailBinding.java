/*
 * Binds a constraint-layout tree that holds a RecyclerView and an export button. inflate creates
 * the tree without a parent and passes it to bind. bind needs both children and returns a binding
 * only when both lookups succeed.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whxm.officewords.R;

public final class ActivityOfficeDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvExport;

  public ActivityOfficeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView tvExport) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityOfficeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_office_detail, null, false));
  }

  @NonNull
  public static ActivityOfficeDetailBinding bind(@NonNull View rootView) {
    // recycler_view is checked first; if it is absent, the export lookup is skipped and id still
    // points at recycler_view, so the exception names it. If only tv_export is missing, id has
    // already moved on and names tv_export instead.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.tv_export;
      ShapeTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport != null) {
        return new ActivityOfficeDetailBinding((ConstraintLayout) rootView, recyclerView, tvExport);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
