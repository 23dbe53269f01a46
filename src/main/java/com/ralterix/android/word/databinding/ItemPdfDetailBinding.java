/*
 * Binds the item_pdf_detail row. inflate inflates against the parent without attaching, adds it if
 * requested, and passes it to bind, which requires an ImageView under iv_cover and a TextView
 * under tv_page below a LinearLayout root. A missing child throws NullPointerException naming its
 * id.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ItemPdfDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPage;

  public ItemPdfDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemPdfDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated row as the returned view while still taking layout
    // params from parent.
    View root = inflater.inflate(R.layout.item_pdf_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If iv_cover is present but tv_page is missing, the message
    // names tv_page.
    int id = R.id.iv_cover;
    ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
    if (ivCover != null) {
      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage != null) {
        // A root of any type other than LinearLayout throws ClassCastException here.
        return new ItemPdfDetailBinding((LinearLayout) rootView, ivCover, tvPage);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
