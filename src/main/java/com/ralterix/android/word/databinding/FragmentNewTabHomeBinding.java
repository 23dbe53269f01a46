/*
 * Binds fragment_new_tab_home. inflate creates the tree, optionally attaches it and passes it to
 * bind, which finds eleven TextViews by id and pairs them with the NestedScrollView root. The
 * constructor is private, so every instance comes out of bind with all eleven fields found; if one
 * is absent, bind throws instead of returning.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.whxm.officewords.R;

public final class FragmentNewTabHomeBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, while the children are public fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvScanWord;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvTextRecognition;

  @NonNull
  public final TextView tvPdfLongImage;

  @NonNull
  public final TextView tvPdfExcel;

  @NonNull
  public final TextView tvPdfPpt;

  @NonNull
  public final TextView tvPdfWord;

  @NonNull
  public final TextView tvUnitConversion;

  @NonNull
  public final TextView tvDuration;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private FragmentNewTabHomeBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvBmi, @NonNull TextView tvMemo, @NonNull TextView tvScanWord, @NonNull TextView tvAlbum, @NonNull TextView tvTextRecognition, @NonNull TextView tvPdfLongImage, @NonNull TextView tvPdfExcel, @NonNull TextView tvPdfPpt, @NonNull TextView tvPdfWord, @NonNull TextView tvUnitConversion, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvBmi = tvBmi;
    this.tvMemo = tvMemo;
    this.tvScanWord = tvScanWord;
    this.tvAlbum = tvAlbum;
    this.tvTextRecognition = tvTextRecognition;
    this.tvPdfLongImage = tvPdfLongImage;
    this.tvPdfExcel = tvPdfExcel;
    this.tvPdfPpt = tvPdfPpt;
    this.tvPdfWord = tvPdfWord;
    this.tvUnitConversion = tvUnitConversion;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater so the root gets layout params suited to that parent's
    // type, but attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_new_tab_home, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so pass a parent
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view below must be in the layout; the exception names the first one missing. */
  @NonNull
  public static FragmentNewTabHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. A break exits with id still holding the failed one, e.g. a
    // missing tv_album leaves id at R.id.tv_album.
    int id;
    // Every break jumps past the return to the throw below, so the lookups stop at the first
    // missing view and later ones are not tried.
    missingId: {
      id = R.id.tv_bmi;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none carries this id.
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_scan_word;
      TextView tvScanWord = ViewBindings.findChildViewById(rootView, id);
      if (tvScanWord == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_text_recognition;
      TextView tvTextRecognition = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRecognition == null) {
        break missingId;
      }

      id = R.id.tv_pdf_long_image;
      TextView tvPdfLongImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfLongImage == null) {
        break missingId;
      }

      id = R.id.tv_pdf_excel;
      TextView tvPdfExcel = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfExcel == null) {
        break missingId;
      }

      id = R.id.tv_pdf_ppt;
      TextView tvPdfPpt = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfPpt == null) {
        break missingId;
      }

      id = R.id.tv_pdf_word;
      TextView tvPdfWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfWord == null) {
        break missingId;
      }

      id = R.id.tv_unit_conversion;
      TextView tvUnitConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitConversion == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView; a layout whose root is another type fails here with
      // ClassCastException even when every child was found.
      return new FragmentNewTabHomeBinding((NestedScrollView) rootView, tvBmi, tvMemo, tvScanWord, tvAlbum, tvTextRecognition, tvPdfLongImage, tvPdfExcel, tvPdfPpt, tvPdfWord, tvUnitConversion, tvDuration);
    }
    // Reached only through a break. getResourceName gives the full name, package:type/entry, so
    // the message reads like ...:id/tv_album rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
