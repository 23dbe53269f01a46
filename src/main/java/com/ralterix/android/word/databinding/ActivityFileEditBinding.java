/*
 * Binds the file-edit layout. bind looks up six child views by id, outermost check first, and
 * either returns them with the root in one binding or throws a NullPointerException naming the
 * first absent id. inflate builds the layout unattached and hands it to bind.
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

import com.whxm.officewords.R;

public final class ActivityFileEditBinding implements ViewBinding {

  /**
   * The root, cast in bind and returned by getRoot as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLine;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  public ActivityFileEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topLine, @NonNull TextView tvDelete,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityFileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller decides where the root goes.
    return bind(inflater.inflate(R.layout.activity_file_edit, null, false));
  }

  @NonNull
  public static ActivityFileEditBinding bind(@NonNull View rootView) {
    // Lookup order is back icon, list, top line, delete, select-all, selected-count; id always
    // holds the current one.
    int id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        id = R.id.top_line;
        RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
        if (topLine != null) {
          id = R.id.tv_delete;
          TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
          if (tvDelete != null) {
            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll != null) {
              id = R.id.tv_selected_count;
              TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
              if (tvSelectedCount != null) {
                // Reached only when all six lookups found their view; the root must be a
                // LinearLayout or the cast throws.
                return new ActivityFileEditBinding((LinearLayout) rootView, ivBack, recyclerView, topLine,
                    tvDelete, tvSelectAll, tvSelectedCount);
              }
            }
          }
        }
      }
    }
    // Example: a layout without tv_select_all passes four lookups and stops with id set to
    // R.id.tv_select_all, so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
