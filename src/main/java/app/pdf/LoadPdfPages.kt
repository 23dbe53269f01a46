package app.pdf

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.ralterix.android.kit.pdf.view.PdfView
import pdf.PdfRenderer
import java.io.FileInputStream

/** Pages are drawn at twice their size in points, so they stay sharp when zoomed. */
private const val PAGE_SCALE = 2

/**
 * Opens the PDF behind the descriptor and draws every page, in order. The renderer keeps the page
 * count; the view keeps the open document (its screen closes it), also when drawing fails. The
 * file is read from its start, so a reload reads it again.
 */
internal fun loadPdfPages(renderer: PdfRenderer, view: PdfView, descriptor: ParcelFileDescriptor): List<Bitmap> {
    FileInputStream(descriptor.fileDescriptor).channel.position(0)
    view.document?.close()
    try {
        return renderer.renderPages(view.context, descriptor, PAGE_SCALE)
    } finally {
        view.document = renderer.document
    }
}
