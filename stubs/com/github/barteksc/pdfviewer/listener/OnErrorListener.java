// Stand-in for AndroidPdfViewer's load-error listener (com.github.barteksc.pdfviewer, native renderer, not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    /** The document could not be opened or drawn. */
    void onError(Throwable t);
}
