// Stand-in for AndroidPdfViewer's document source (com.github.barteksc.pdfviewer, native renderer, not served): where a PDFView's document comes from, opened by pdfbox-android.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.IOException;

public interface DocumentSource {
    /** Opens the document; the caller closes it. */
    PDDocument createDocument(Context context) throws IOException;
}
