package imagezoom;

/**
 * A view that the page-controller bar moves page by page (PdfView registers itself with the bar).
 */
public interface PageControlListener {
}
