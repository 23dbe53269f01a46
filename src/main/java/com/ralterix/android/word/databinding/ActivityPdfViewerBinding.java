/*
 * Holds two PDFView widgets and reports the first as the root; there is no inflate or bind, so
 * callers construct it directly.
 */
package com.ralterix.android.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfViewerBinding implements ViewBinding {

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final PDFView pdfViewSecond;

  /**
   * getRoot returns the first argument, so swapping the two changes which view counts as root.
   */
  public ActivityPdfViewerBinding(@NonNull PDFView pdfView, @NonNull PDFView pdfViewSecond) {
    this.pdfView = pdfView;
    this.pdfViewSecond = pdfViewSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return pdfView;
  }
}
