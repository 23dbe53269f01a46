package app.widgets;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/** A PDF view's callback, by kind: 4 is PdfViewerActivity's, which logs a document that can't be shown. */
public final class ViewerCallback implements OnErrorListener {
    private final int kind;

    public ViewerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Throwable t) {
        if (kind != 4) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        Log.e("PdfViewerActivity", "the PDF can't be shown", t);
    }
}
