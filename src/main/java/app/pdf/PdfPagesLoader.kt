/*
 * Loads a PDF from a file descriptor into a PdfView, filling its page list, page text and loading
 * state. Pages are decoded on Dispatchers.Default, and the view is updated after withContext
 * returns to the calling dispatcher.
 */
package app.pdf

import android.os.ParcelFileDescriptor
import android.view.View
import com.ralterix.android.kit.pdf.view.PdfView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.PdfRenderer

internal class PdfPagesLoader(private val view: PdfView, private val descriptor: ParcelFileDescriptor) {
    suspend fun load() {
        val pdfRenderer = PdfRenderer()
        // The renderer is set on the view before decoding starts, so the view holds it even when
        // loading fails or is cancelled.
        view.loadResult = pdfRenderer
        try {
            val bitmaps = withContext(Dispatchers.Default) {
                loadPdfPages(pdfRenderer, view, descriptor)
            }

            view.pageCount = pdfRenderer.pageCount
            view.binding.setPageIndexText(view.pageIndexText())
            view.pageAdapter.setData(bitmaps)
            // With zero pages the slider is hidden; the list still becomes visible.
            view.scrollSlider.visibility = if (view.pageCount == 0) View.GONE else View.VISIBLE
            view.contentRv.visibility = View.VISIBLE
            view.loadingLayout.visibility = View.GONE
        } catch (e: CancellationException) {
            // A closed screen stops the load; its view is left as it is.
            throw e
        } catch (e: Exception) {
            // Any other exception keeps the loading layout visible with the failure text and reload
            // button.
            view.loadingLayout.apply {
                visibility = View.VISIBLE
                waitingText.text = "加载失败"
                waitingLayout.visibility = View.GONE
                reloadButton.visibility = View.VISIBLE
            }
        }
    }
}
