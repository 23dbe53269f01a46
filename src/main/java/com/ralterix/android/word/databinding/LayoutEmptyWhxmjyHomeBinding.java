/*
 * Inflates layout_empty_whxmjy_home with no parent, verifies that its empty_title text view and
 * image_empty image view exist, and stores only the ConstraintLayout root. The first missing child
 * produces NullPointerException with its resource name.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class LayoutEmptyWhxmjyHomeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutEmptyWhxmjyHomeBinding(@NonNull ConstraintLayout constraintLayout) {
    this.rootLayout = constraintLayout;
  }

  @NonNull
  public static LayoutEmptyWhxmjyHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent leaves the view detached and drops the root's layout_ attributes; the caller
    // places it.
    View inflate = layoutInflater.inflate(R.layout.layout_empty_whxmjy_home, (ViewGroup) null, false);
    // i tracks the id under check. If empty_title is missing, i stays on empty_title and
    // image_empty is never searched.
    int i = R.id.empty_title;
    // The results are tested only for null; a child of the wrong class fails the cast with
    // ClassCastException.
    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.empty_title)) != null) {
      i = R.id.image_empty;
      if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.image_empty)) != null) {
        // The root must be a ConstraintLayout, or this cast throws.
        return new LayoutEmptyWhxmjyHomeBinding((ConstraintLayout) inflate);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
