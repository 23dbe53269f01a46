/*
 * Binds the frequently-used layout. bind finds the back icon and then the list by id, returning
 * both with the root, or throws for whichever is absent first. inflate builds the layout
 * unattached for bind.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ActivityFrequentlyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFrequentlyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityFrequentlyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached for the caller to place.
    return bind(inflater.inflate(R.layout.activity_frequently, null, false));
  }

  @NonNull
  public static ActivityFrequentlyBinding bind(@NonNull View rootView) {
    // If iv_back is absent, the list is never looked up and the error names iv_back.
    int id = R.id.iv_back;
    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // The root must be a ConstraintLayout, else the cast throws.
        return new ActivityFrequentlyBinding((ConstraintLayout) rootView, ivBack, recyclerView);
      }
    }
    // Reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
