/*
 * Binds a constraint-layout tree with a RecyclerView and three text views, tv_download,
 * tv_pdf_look and tv_share. inflate builds the tree without a parent and forwards it to bind. bind
 * looks up the four children in order and creates the binding only if every lookup returns a view.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ActivityPdfDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvPdfLook;

  @NonNull
  public final AppCompatTextView tvShare;

  public ActivityPdfDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDownload, @NonNull AppCompatTextView tvPdfLook, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDownload = tvDownload;
    this.tvPdfLook = tvPdfLook;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pdf_detail, null, false));
  }

  @NonNull
  public static ActivityPdfDetailBinding bind(@NonNull View rootView) {
    // The lookups stop at the first null: if recycler_view and tv_download are found but
    // tv_pdf_look is missing, id holds tv_pdf_look when the chain falls through, and tv_share is
    // never checked.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload != null) {
        id = R.id.tv_pdf_look;
        AppCompatTextView tvPdfLook = ViewBindings.findChildViewById(rootView, id);
        if (tvPdfLook != null) {
          id = R.id.tv_share;
          AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
          if (tvShare != null) {
            return new ActivityPdfDetailBinding((ConstraintLayout) rootView, recyclerView, tvDownload, tvPdfLook, tvShare);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
