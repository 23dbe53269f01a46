package pdf

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import pdfrenderer.PdfDocument

/** Draws every page of a PDF to a bitmap (a pdfrenderer.PdfDocument, pdfbox-android). */
class PdfRenderer {
    var document: PdfDocument? = null
    var pageCount = 0

    /** Opens the PDF and returns its pages in order, each drawn at scale times its size in points. */
    fun renderPages(context: Context, fileDescriptor: ParcelFileDescriptor, scale: Int): List<Bitmap> {
        val document = PdfDocument(fileDescriptor)
        this.document = document
        pageCount = document.pageCount
        return (0 until pageCount).map { document.renderPage(it, scale.toFloat()) }
    }

    fun close() {
        document?.close()
    }
}
