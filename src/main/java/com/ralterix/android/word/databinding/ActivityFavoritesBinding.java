/*
 * Binds the favorites layout. inflate builds it unattached, and bind looks up the back icon, the
 * list and the delete and edit buttons by id, in that order. bind returns them with the root, or
 * throws for the first one absent.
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

import com.allen.library.shape.ShapeTextView;
import com.whxm.officewords.R;

public final class ActivityFavoritesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvDelete;

  @NonNull
  public final ShapeTextView stvEdit;

  public ActivityFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView stvDelete, @NonNull ShapeTextView stvEdit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.stvDelete = stvDelete;
    this.stvEdit = stvEdit;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params until the caller adds it.
    return bind(inflater.inflate(R.layout.activity_favorites, null, false));
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a null result leaves the nested ifs with id naming
    // that view.
    int id = R.id.iv_back;
    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        id = R.id.stv_delete;
        ShapeTextView stvDelete = ViewBindings.findChildViewById(rootView, id);
        if (stvDelete != null) {
          id = R.id.stv_edit;
          ShapeTextView stvEdit = ViewBindings.findChildViewById(rootView, id);
          if (stvEdit != null) {
            // Needs a ConstraintLayout root; a root of any other type throws ClassCastException
            // here.
            return new ActivityFavoritesBinding((ConstraintLayout) rootView, ivBack, recyclerView, stvDelete, stvEdit);
          }
        }
      }
    }
    // For example, if stv_delete is absent, the first two lookups succeed, id is still
    // R.id.stv_delete, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
