/*
 * Exercises the PDF reader screen. Each test writes a PDF with PDFBox and opens the renderer
 * activity on it, through either the intent's data URI or the PDF_URL_KEY extra. It then waits for
 * background drawing to end before reading the view's pages, its page index text and its loading
 * layout. Native graphics make the rendered bitmaps real, so page colours and sizes can be
 * checked. The navigation test steps the controller bar's buttons, and the failure test replaces
 * an unreadable file with a PDF before pressing reload.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.ralterix.android.kit.pdf.view.PdfRendererActivity;
import com.ralterix.android.kit.pdf.view.PdfView;
import com.ralterix.android.kit.pdf.view.widget.PDFControllerBar;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The page-by-page reader: the pages drawn from a PDF, previous / next, and the reload after a failed load. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PdfReaderTest {
    /**
     * One fill colour per page, so writePdf can write at most three pages; a rendered page is
     * identified by its colour.
     */
    private static final int[] PAGE_COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** An A4 PDF whose page i is filled with PAGE_COLOURS[i]. */
    private static void writePdf(File file, int pages) throws Exception {
        // Each page gets its own content stream, which is closed before the next page is added,
        // and the page is filled edge to edge.
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    int c = PAGE_COLOURS[i];
                    // The colour is split into 0–255 red, green and blue components for PDFBox.
                    content.setNonStrokingColor(Color.red(c), Color.green(c), Color.blue(c));
                    content.addRect(0, 0, PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight());
                    content.fill();
                }
            }
            document.save(file);
        }
    }

    private static PdfView open(Intent intent) throws Exception {
        // setup() takes the activity to resumed, after which its pdfView is read directly.
        PdfView view = Robolectric.buildActivity(PdfRendererActivity.class, intent).setup().get().pdfView;
        // The pages are drawn off the main thread; the view is updated on it.
        for (int i = 0; i < 400 && view.getLoadingLayout().waitingLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the loop, which can run up to about ten seconds, another 100 ms of looper time
        // lets updates posted at the end of loading run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view;
    }

    private static String indexText(PdfView view) {
        // The binding is the controller bar, whose index text reads current page over total.
        return ((PDFControllerBar) view.getBinding()).pageIndexView.getText().toString();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), PdfRendererActivity.class);
    }

    @Test
    public void theIntentsPdfIsShownAsOneImagePerPageInOrder() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "three.pdf");
        writePdf(pdf, 3);
        PdfView view = open(intent().setData(Uri.fromFile(pdf)));

        // Both the view and its adapter must count three pages.
        assertEquals(3, view.getPageCount());
        assertEquals(3, view.getPageAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            Bitmap page = view.getPageAdapter().bitmaps.get(i);
            // Pages are drawn at twice their point size, truncated to whole pixels: A4's 595.28 ×
            // 841.89 pt gives 1190 × 1683.
            assertEquals((int) (2 * PDRectangle.A4.getWidth()), page.getWidth());
            assertEquals((int) (2 * PDRectangle.A4.getHeight()), page.getHeight());
            // The centre pixel must be the page's fill colour, which also checks the page order.
            assertEquals(PAGE_COLOURS[i], page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
        }
        assertEquals(View.VISIBLE, view.getContentRv().getVisibility());
        assertEquals(View.GONE, view.getLoadingLayout().getVisibility());
        assertEquals("1/3", indexText(view));
    }

    @Test
    public void previousAndNextMoveOnePageWithinTheDocument() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "three.pdf");
        writePdf(pdf, 3);
        // This test passes the path as the PDF_URL_KEY extra instead of a data URI.
        PdfView view = open(intent().putExtra("PDF_URL_KEY", pdf.getPath()));
        PDFControllerBar bar = (PDFControllerBar) view.getBinding();
        // The third click on next stays on "3/3": the last page does not move further.
        String[] expected = {"2/3", "3/3", "3/3"};
        for (String text : expected) {
            bar.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(text, indexText(view));
        }
        // currentPage is zero-based, so 2 is the third page.
        assertEquals(2, view.currentPage);
        bar.previousButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, view.currentPage);
        assertEquals("2/3", indexText(view));
        // The snap helper's view must be at position 1 too, so the list itself moved, not only the
        // index text.
        assertEquals(1, view.pageLayoutManager.getPosition(view.pageLayoutManager.snapHelper.findSnapView(view.pageLayoutManager)));
    }

    @Test
    public void aFailedLoadOffersReloadWhichReadsTheFileAgain() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // A file that is not a PDF, so the first load fails.
            out.write("not a pdf".getBytes());
        }
        PdfView view = open(intent().putExtra("PDF_URL_KEY", pdf.getPath()));
        // On failure the loading layout stays visible, showing the failure text and the reload
        // button.
        assertEquals(View.VISIBLE, view.getLoadingLayout().getVisibility());
        assertEquals("加载失败", view.getLoadingLayout().waitingText.getText().toString());
        assertEquals(View.VISIBLE, view.getLoadingLayout().reloadButton.getVisibility());

        // The same file, now a PDF: reload draws it from the descriptor that the screen opened.
        writePdf(pdf, 2);
        view.getLoadingLayout().reloadButton.performClick();
        // Unlike open, this waits until the whole loading layout is hidden, as it is after a
        // successful load.
        for (int i = 0; i < 400 && view.getLoadingLayout().getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The count and index must follow the rewritten two-page file.
        assertEquals(2, view.getPageCount());
        assertEquals("1/2", indexText(view));
    }
}
