package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;

/**
 * How a PDFView opens a document: the page shown first, the error callback, and the swiping. load()
 * hands them to the view, which shows the source's pages.
 */
public final class PdfConfigurator {
    public final PDFView pdfView;
    public final DocumentSource source;
    /** The page shown first, from 0. */
    public int defaultPage;
    public OnErrorListener callback;
    public boolean swipeEnabled = true;
    /** Pages side by side instead of one under another. */
    public boolean horizontalSwipe;

    public PdfConfigurator(PDFView pdfView, DocumentSource source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public void load() {
        pdfView.fromSource(source)
                .defaultPage(defaultPage)
                .enableSwipe(swipeEnabled)
                .swipeHorizontal(horizontalSwipe)
                .onError(callback)
                .load();
    }
}
