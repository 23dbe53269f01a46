package com.ralterix.android.kit.pdf.view

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.pdf.PdfPagesLoader
import com.ralterix.android.kit.pdf.view.adapter.PdfPageAdapter
import com.ralterix.android.kit.pdf.view.layoutmanager.PageLayoutManager
import com.ralterix.android.kit.pdf.view.widget.AbsControllerBar
import com.ralterix.android.kit.pdf.view.widget.PDFControllerBar
import com.ralterix.android.kit.pdf.view.widget.PdfLoadingLayout
import com.ralterix.android.kit.pdf.view.widget.PdfRecyclerView
import com.whxm.officewords.R
import imagezoom.LoadLayoutListener
import imagezoom.PageControlListener
import kotlinx.coroutines.launch
import pagelistener.PageListener
import pdf.PdfRenderer
import pdfrenderer.PdfDocument
import util.DensityUtils

/**
 * A PDF read page by page: the drawn pages in a vertical list that snaps to one page, the
 * previous / next bar with the page index below it, and the loading overlay (waiting, then the
 * failure text and reload) over them until the pages are drawn.
 */
class PdfView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    PageControlListener, LoadLayoutListener {

    @JvmField
    val pageLayoutManager = PageLayoutManager(context)
    val pageAdapter = PdfPageAdapter(context)
    val contentRv = PdfRecyclerView(context, null)
    val binding: AbsControllerBar = PDFControllerBar(context, null)

    /** The bar that moves between pages; shown only once the document has pages. */
    val scrollSlider: View get() = binding
    val loadingLayout = PdfLoadingLayout(context, null)

    var loadResult: PdfRenderer? = null
    var pageCount = 0

    /** The shown page, from 0. */
    @JvmField
    var currentPage = 0

    /** The open document; its screen closes it with the descriptor. */
    @JvmField
    var document: PdfDocument? = null

    @JvmField
    var fileDescriptor: ParcelFileDescriptor? = null
    private var owner: LifecycleOwner? = null

    init {
        val barHeight = DensityUtils.dp(context, 56f)
        pageLayoutManager.pageListener = PageListener(this)
        contentRv.layoutManager = pageLayoutManager
        contentRv.adapter = pageAdapter
        contentRv.visibility = View.INVISIBLE
        addView(contentRv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            .apply { bottomMargin = barHeight })
        binding.visibility = View.GONE
        addView(binding, LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM))
        loadingLayout.setLoadLayoutListener(this)
        addView(loadingLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Draws the pages of the PDF behind the descriptor while the owner lives. */
    fun openDocument(owner: LifecycleOwner, descriptor: ParcelFileDescriptor) {
        this.owner = owner
        fileDescriptor = descriptor
        loadPages()
    }

    private fun loadPages() {
        val descriptor = fileDescriptor ?: return
        owner?.lifecycleScope?.launch { PdfPagesLoader(this@PdfView, descriptor).load() }
    }

    /** The loading layout's reload: waiting again, then the pages drawn again. */
    override fun onReload() {
        loadingLayout.waitingText.setText(R.string.loading)
        loadingLayout.waitingLayout.visibility = View.VISIBLE
        loadingLayout.reloadButton.visibility = View.GONE
        loadPages()
    }

    fun setPreviousText(text: String) = binding.setPreviousText(text)

    fun setNextText(text: String) = binding.setNextText(text)

    /** "3/10" on the third of ten pages. */
    fun pageIndexText(): String = "${currentPage + 1}/$pageCount"

    /** Shows currentPage centred, as the snapping list leaves a page, and its index. */
    fun scrollToCurrentPage() {
        pageIndex = currentPage
        val pageHeight = pageLayoutManager.getChildAt(0)?.height ?: 0
        pageLayoutManager.scrollToPositionWithOffset(currentPage, (contentRv.height - pageHeight) / 2)
        binding.setPageIndexText(pageIndexText())
    }

    /** A page left the list: once laid out, the snapped page is the current one. */
    fun updatePages() {
        post {
            val page = pageLayoutManager.snapHelper.findSnapView(pageLayoutManager) ?: return@post
            currentPage = pageLayoutManager.getPosition(page)
            pageIndex = currentPage
            binding.setPageIndexText(pageIndexText())
        }
    }

    /** The bar drops its listeners when detached, so the view joins it on every attach. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.mListener.add(this)
    }

    companion object {
        /** The page that a PdfView showed last, from 0. */
        @JvmField
        var pageIndex = 0
    }
}
