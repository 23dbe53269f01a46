/*
 * Binds an inflated layout to four required child views, an image and three text views, under a
 * frame-layout root. inflate builds the view tree with no parent and passes it to bind. bind looks
 * up each child by id and constructs the binding only once all four are found; otherwise it throws
 * with the name of the first id that could not be found.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ActivityLocalInsertAdBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  public ActivityLocalInsertAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTop,
      @NonNull TextView tvButton, @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvButton = tvButton;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityLocalInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root itself comes back unattached,
    // ready for bind.
    return bind(inflater.inflate(R.layout.activity_local_insert_ad, null, false));
  }

  @NonNull
  public static ActivityLocalInsertAdBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a null result it still holds the failing id;
    // if iv_top is found but tv_button is not, the message names tv_button.
    int id = R.id.iv_top;
    ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
    if (ivTop != null) {
      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton != null) {
        id = R.id.tv_close;
        TextView tvClose = ViewBindings.findChildViewById(rootView, id);
        if (tvClose != null) {
          id = R.id.tv_title;
          TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle != null) {
            return new ActivityLocalInsertAdBinding((FrameLayout) rootView, ivTop, tvButton, tvClose, tvTitle);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
