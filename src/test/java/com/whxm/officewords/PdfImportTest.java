/*
 * Covers importing a PDF. A coroutine copies the PDF into a freshly made document folder and
 * publishes the outcome on the view model's state, and the documents list then shows that folder.
 * A failed copy must leave no folder behind. The media store's PDFs feed a paged picker list, and
 * the import screen refuses a non-PDF before importing a real one, which the viewer then opens. A
 * local polling helper idles the main looper until a condition holds or fails the test.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.ErrorState;
import app.album.ResultState;
import app.media.query.FilesQuery;
import app.util.CoroutineBuilders;
import app.util2.CommonUtils;
import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.word.ui.adapter.ImportPdfAdapter;
import com.ralterix.android.word.viewmodel.PdfPagerViewModel;
import com.ralterix.android.word.viewmodel.TransferFileViewModel;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import kotlinx.coroutines.Dispatchers;
import fileutil.FileUtils;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

import android.content.Intent;
import android.view.ViewGroup;
import android.app.Activity;
import com.github.barteksc.pdfviewer.PDFView;
import com.ralterix.android.word.ui.file.ImportPdfActivity;
import com.ralterix.android.word.ui.file.PdfViewerActivity;
import org.robolectric.annotation.Config;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pdf.ImportPdfCoroutine;

/** Importing a PDF: the phone's PDFs to pick from, and the copy into a new document folder. */
@RunWith(RobolectricTestRunner.class)
public class PdfImportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms between checks, about four
     * seconds in all. The final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the import as ImportPdfActivity.importPdf does: a new 新建文档_ folder, the copy on the IO dispatcher. */
    private File importPdf(PdfPagerViewModel viewModel, File pdf) throws InterruptedException {
        // nanoTime keeps each import's folder name unique within a run.
        File folder = new File(FileUtils.getDirPath(context), "新建文档_" + System.nanoTime());
        folder.mkdirs();
        // The coroutine is launched on the view model's scope with the IO dispatcher, so the test
        // waits on the state rather than on a job.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null,
                new ImportPdfCoroutine(viewModel, pdf.getPath(), folder.getPath(), context, true, null), 2);
        // Either outcome ends the wait; each test then checks which one it got.
        await(() -> viewModel.state.getValue() instanceof ResultState || viewModel.state.getValue() instanceof ErrorState);
        return folder;
    }

    @Test
    public void anImportedPdfIsResultPdfOfANewDocumentThatTheDocumentsListShows() throws Exception {
        File pdf = new File(context.getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            // A single page with the default size; only the file's bytes matter below.
            document.addPage(new PDPage());
            document.save(pdf);
        }
        PdfPagerViewModel viewModel = new PdfPagerViewModel();
        File folder = importPdf(viewModel, pdf);

        File result = new File(folder, "result.pdf");
        // The result state must list exactly one path, the folder's result.pdf.
        assertEquals(List.of(result.getPath()), ((ResultState) viewModel.state.getValue()).list);
        // A byte-for-byte comparison: the imported file must equal the source unchanged.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(result.toPath()));
        TransferFileViewModel documents = new TransferFileViewModel();
        // dirPath is set to the app's document directory, where importPdf made the folder, before
        // loading.
        documents.dirPath = FileUtils.getDirPath(context);
        documents.loadFiles();
        // The items are polled until the list is non-empty.
        await(() -> !documents.getItems().getValue().isEmpty());
        FileItem item = documents.getItems().getValue().get(0);
        // The first listed item must be the imported folder.
        assertEquals(folder.getPath(), item.path);
        // The folder's name is parsed back into its parts, and its type tag must equal this
        // literal.
        assertEquals("&XJWD&", CommonUtils.parseFileNameInfo(item.name).typeTag);
    }

    @Test
    public void aFailedImportLeavesNoEmptyDocument() throws Exception {
        PdfPagerViewModel viewModel = new PdfPagerViewModel();
        // The source file is never created, so the copy fails.
        File folder = importPdf(viewModel, new File(context.getCacheDir(), "gone.pdf"));
        assertEquals(new ErrorState("导入失败"), viewModel.state.getValue());
        // importPdf created the folder before launching, so its absence shows the failed import
        // removed it.
        assertFalse(folder.exists());
    }

    @Test
    public void thePhonesPdfsAreListedAndATapPicksOne() throws Exception {
        AlbumPickerTest.MediaProvider media = Robolectric.setupContentProvider(AlbumPickerTest.MediaProvider.class, "media");
        // The files table gets one PDF and one JPEG; only the PDF may reach the list.
        media.insert(Uri.parse("content://media/external/file"), row("/sdcard/Download/a.pdf", "application/pdf"));
        media.insert(Uri.parse("content://media/external/file"), row("/sdcard/DCIM/b.jpg", "image/jpeg"));
        List<FileItem> picked = new ArrayList<>();
        // The click callback records each picked item; as a Kotlin function it must return Unit.
        ImportPdfAdapter adapter = new ImportPdfAdapter((item, position) -> {
            picked.add(item);
            return Unit.INSTANCE;
        });
        PdfPagerViewModel viewModel = new PdfPagerViewModel();
        // Collects the PDF paging flow on the view model's scope and submits each emission to the
        // adapter. collectLatest cancels a pending submission when newer data arrives.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                (scope, c) -> FlowKt.collectLatest(viewModel.getPdfFiles(), (data, c2) -> adapter.submitData(data, (kotlin.coroutines.Continuation) c2), c), 3);
        // One item means the JPEG row was left out.
        await(() -> adapter.getItemCount() == 1);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A fixed 1080 × 1920 measure and layout makes the adapter bind its first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("a.pdf", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Clicking the row must both select position 0 and pass the item to the callback.
        row.performClick();
        assertEquals(0, adapter.selectedPosition);
        assertEquals("/sdcard/Download/a.pdf", picked.get(0).path);
        // paging without a sort, in the order string that a resolver before Android 11 is given
        media.db.query("files", null, null, null, null, null, new FilesQuery(null, 10, 0, null).getSortOrder()).close();
        media.db.close();
    }

    /** Picks this file in the system picker that the screen's tv_sys_file opens. */
    private static void pick(ImportPdfActivity screen, File file) throws InterruptedException {
        // tv_sys_file must open a picker with ACTION_GET_CONTENT. The helper answers it with
        // RESULT_OK and the file's URI, then idles so the screen handles the result.
        DocsScreens.click(screen, R.id.tv_sys_file);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aPickedPdfIsImportedAndReadInTheViewerAndAnotherFileIsRefused() throws Exception {
        DocsScreens.grantStorage();
        ImportPdfActivity screen = DocsScreens.start(ImportPdfActivity.class, new Intent());
        File text = new File(context.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), new byte[]{1});
        pick(screen, text);
        // The .txt file is refused with the dialog that asks for a PDF.
        assertTrue(DocsScreens.dialogTexts().contains("请选择PDF格式文件"));
        File root = new File(FileUtils.getDirPath(context));
        // The refused file must not create any document folder.
        assertEquals(0, root.list().length);

        pick(screen, DocsScreens.pdf(new File(context.getCacheDir(), "report.pdf"), 3));
        // The screen finishes itself once the import is done.
        DocsScreens.await(screen::isFinishing);
        // The root was empty before, so its first entry is the new folder.
        File folder = root.listFiles()[0];
        assertTrue(folder.getName().startsWith("新建文档_"));
        assertTrue(new File(folder, "result.pdf").exists());

        // The viewer gets only the folder path in target_path.
        PdfViewerActivity viewer = DocsScreens.start(PdfViewerActivity.class, new Intent().putExtra("target_path", folder.getPath()));
        PDFView pdfView = viewer.findViewById(R.id.pdf_view_second);
        // Waits until the PDFView's first child holds three views, matching the three pages
        // written.
        DocsScreens.await(() -> pdfView.getChildCount() > 0 && ((ViewGroup) pdfView.getChildAt(0)).getChildCount() == 3);
    }

    /**
     * Builds a files-table row using MediaStore column names. The display name is the path's last
     * segment, and only the path and MIME type differ between rows.
     */
    private static ContentValues row(String path, String mimeType) {
        ContentValues row = new ContentValues();
        row.put("_data", path);
        row.put("_display_name", new File(path).getName());
        row.put("date_modified", 1L);
        row.put("mime_type", mimeType);
        row.put("_size", 10L);
        return row;
    }
}
