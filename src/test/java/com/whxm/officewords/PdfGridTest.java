/*
 * Checks the page grid and preview of a converted document. A small PDF is written with PDFBox and
 * rendered into a document folder by renderPdfPages. The rendered files are then bound to the grid
 * or preview adapter in a RecyclerView that is laid out by hand. Each row is read back as its page
 * label plus the rounded width-to-height ratio of its loaded image, which identifies the page by
 * its width. Two screen tests open PdfDetailActivity on a prepared folder and use its preview,
 * share and save actions.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.util.CommonUtilsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.word.ui.adapter.FilePreviewAdapter;
import com.ralterix.android.word.ui.adapter.PdfDetailAdapter;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import com.ralterix.android.word.ui.file.PdfDetailActivity;
import com.ralterix.android.word.ui.file.PdfPreviewActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The PDF page grid and preview over a document folder of rendered pages, and the grid's actions. */
@RunWith(RobolectricTestRunner.class)
public class PdfGridTest {
    /**
     * Each test gets a fresh temporary folder for the PDF and the rendered pages, removed
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stopKoin() {
        // Stops Koin's global context so the next test's application can start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A PDF whose pages are 100 pt high and these widths, rendered into a document folder, in page order. */
    private List<File> renderedPages(AppCompatActivity activity, float... widths) throws Exception {
        File pdf = tmp.newFile("result.pdf");
        try (PDDocument document = new PDDocument()) {
            for (float width : widths) {
                document.addPage(new PDPage(new PDRectangle(width, 100)));
            }
            document.save(pdf);
        }
        // The folder is named like a document folder, a prefix and a number, and the rendering
        // writes its pages into it.
        File folder = tmp.newFolder("新建文档_1700000000000");
        List<File> pages = new ArrayList<>();
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)) {
            // Rendering reads from the read-only descriptor, which the try closes afterwards. The
            // returned paths are kept in the order given.
            for (String path : CommonUtilsKt.renderPdfPages(activity, descriptor, folder)) {
                pages.add(new File(path));
            }
        }
        return pages;
    }

    /** Shows the pages in the list and returns each row's label and its image's width / height (0 without image). */
    private static List<String> rows(AppCompatActivity activity, RecyclerView list, BaseQuickAdapter<File, ?> adapter, List<File> pages) throws Exception {
        // The adapter is attached and the list made the content view before the data is set. A
        // fixed measure and layout then creates the rows without a real screen pass.
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setList(pages);
        // The tall fixed height lets the list lay out more rows than a screen would; only children
        // that were laid out are read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView cover = list.getChildAt(i).findViewById(R.id.iv_cover);
            // Coil decodes off the main thread and delivers on it.
            for (int wait = 0; wait < 100 && cover.getDrawable() == null; wait++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            Drawable image = cover.getDrawable();
            // The ratio is rounded, so a 200 × 100 page reads 2. A cover still without a drawable
            // after 100 waits of 50 ms, about five seconds, reports 0.
            long ratio = image == null ? 0 : Math.round((double) image.getIntrinsicWidth() / image.getIntrinsicHeight());
            // A row reads as label, space, ratio, for example "2 2" in the grid or "2/3 2" in the
            // preview.
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_page)).getText() + " " + ratio);
        }
        return rows;
    }

    @Test
    public void gridShowsThePagesInOrderTwoARow() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The pages are 100, 200 and 300 pt wide and all 100 pt high, so their ratios 1, 2 and 3
        // tell them apart.
        List<File> pages = renderedPages(activity, 100, 200, 300);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        assertEquals(List.of("1 1", "2 2", "3 3"), rows(activity, list, new PdfDetailAdapter(), pages));
        // Pages 1 and 2 share a row, page 3 starts the next one.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        assertEquals(list.getChildAt(0).getLeft(), list.getChildAt(2).getLeft());
    }

    @Test
    public void previewShowsThePagesInOrderWithTheTotal() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<File> pages = renderedPages(activity, 100, 200, 300);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The preview labels each page as its number over the total, so "3/3" is the last row.
        assertEquals(List.of("1/3 1", "2/3 2", "3/3 3"), rows(activity, list, new FilePreviewAdapter(), pages));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void gridActionsLookShareAndSaveThePagesAndAMissingPdfGetsItsTip() throws Exception {
        // The folder starts with the two page files named here; result.pdf is written only later,
        // before the second share.
        File folder = DocsScreens.folder("新建文档_1", "pdf2img_1_0.jpg", "pdf2img_1_1.jpg");
        Intent intent = new Intent().putExtra("target_path", folder.getPath());
        PdfDetailActivity grid = DocsScreens.start(PdfDetailActivity.class, intent);
        RecyclerView pages = grid.findViewById(R.id.recycler_view);
        // Waits for one grid row per page file.
        DocsScreens.await(() -> pages.getChildCount() == 2);

        DocsScreens.click(grid, R.id.tv_pdf_look);
        // The look action must open the preview, which lists both pages as well.
        PdfPreviewActivity preview = (PdfPreviewActivity) DocsScreens.startNext(grid);
        RecyclerView previewPages = preview.findViewById(R.id.recycler_view);
        DocsScreens.await(() -> previewPages.getAdapter().getItemCount() == 2);

        DocsScreens.click(grid, R.id.tv_share);
        // Sharing before result.pdf exists must show the missing-PDF tip.
        DocsScreens.await(() -> DocsScreens.dialogTexts().contains("文件已丢失"));
        DocsScreens.pdf(new File(folder, "result.pdf"), 2);
        DocsScreens.click(grid, R.id.tv_share);
        DocsScreens.await(() -> shadowOf(grid).peekNextStartedActivity() != null);
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does; its
        // type and stream are checked.
        Intent send = shadowOf(grid).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The shared stream must be this folder's result.pdf.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("新建文档_1/result.pdf"));

        DocsScreens.click(grid, R.id.tv_download);
        // After the success dialog, each page image must exist in the public Pictures folder under
        // its own file name.
        DocsScreens.await(() -> DocsScreens.dialogTexts().contains("保存成功"));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, "pdf2img_1_0.jpg").exists() && new File(pictures, "pdf2img_1_1.jpg").exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void savingAPageThatIsNoImageReportsTheFailure() throws Exception {
        // Uses the same folder helper as the test above, but this test runs with native graphics,
        // and saving must end in the failure dialog instead of success.
        File folder = DocsScreens.folder("新建文档_2", "pdf2img_2_0.jpg");
        PdfDetailActivity grid = DocsScreens.start(PdfDetailActivity.class, new Intent().putExtra("target_path", folder.getPath()));
        RecyclerView pages = grid.findViewById(R.id.recycler_view);
        DocsScreens.await(() -> pages.getChildCount() == 1);
        DocsScreens.click(grid, R.id.tv_download);
        DocsScreens.await(() -> DocsScreens.dialogTexts().contains("保存失败"));
    }
}
