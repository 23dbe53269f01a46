/*
 * Binds the item_bread_crumbs row: inflate builds the layout and calls bind, which requires a
 * plain View under left_view and a ShapeTextView under tv_bread_crumb below a LinearLayout root. A
 * missing child throws NullPointerException naming its id.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whxm.officewords.R;

public final class ItemBreadCrumbsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View leftView;

  @NonNull
  public final ShapeTextView tvBreadCrumb;

  public ItemBreadCrumbsBinding(@NonNull LinearLayout rootView, @NonNull View leftView,
      @NonNull ShapeTextView tvBreadCrumb) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.tvBreadCrumb = tvBreadCrumb;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemBreadCrumbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag goes straight to LayoutInflater; bind then receives whatever view inflate
    // returns.
    return bind(inflater.inflate(R.layout.item_bread_crumbs, parent, attachToParent));
  }

  @NonNull
  public static ItemBreadCrumbsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If left_view exists but tv_bread_crumb does not, id is
    // tv_bread_crumb when the exception is built.
    int id = R.id.left_view;
    View leftView = ViewBindings.findChildViewById(rootView, id);
    if (leftView != null) {
      id = R.id.tv_bread_crumb;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException rather than being treated as missing.
      ShapeTextView tvBreadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadCrumb != null) {
        // A root that is not a LinearLayout fails this cast.
        return new ItemBreadCrumbsBinding((LinearLayout) rootView, leftView, tvBreadCrumb);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
