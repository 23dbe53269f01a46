package pagelistener;

import com.ralterix.android.kit.pdf.view.PdfView;

/**
 * Links the paging layout to its PdfView: a page that leaves the list makes the view read its
 * current page again.
 */
public final class PageListener {
    public final PdfView view;

    public PageListener(PdfView view) {
        this.view = view;
    }
}
