package pdfrenderer

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.FileInputStream
import java.io.IOException

/**
 * An open PDF whose pages are drawn to bitmaps by pdfbox-android: its page renderer and page
 * count. The file descriptor stays open; its owner closes it.
 */
class PdfDocument(fileDescriptor: ParcelFileDescriptor) {
    private val document: PDDocument = PDDocument.load(FileInputStream(fileDescriptor.fileDescriptor))

    @JvmField
    var renderer: PDFRenderer? = PDFRenderer(document)

    @JvmField
    var pageCount: Int = document.numberOfPages

    /** The page at index (from 0), drawn at scale times its size in points (72 per inch). */
    fun renderPage(index: Int, scale: Float): Bitmap = renderer!!.renderImage(index, scale)

    @Throws(IOException::class)
    fun close() = document.close()
}
