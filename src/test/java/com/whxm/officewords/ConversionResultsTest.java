/*
 * Tests how result folders become page lists and what a Word result screen does with a document
 * the backend doesn't know. pages() fills a temporary folder with empty files, has
 * FileDetailViewModel load it, and polls the main looper until its file list is filled. The Word
 * test builds a real documents folder through DocsScreens, tags it in KeyValueStore and starts
 * WordDetailActivity. LocalBackend is started once, and Koin is stopped after each test.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import com.ralterix.android.word.viewmodel.FileDetailViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.dialog.KeyValueStore;
import com.ralterix.android.word.ui.file.WordDetailActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The conversion results' pages and the Word export. */
@RunWith(RobolectricTestRunner.class)
public class ConversionResultsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startBackend() {
        backend.LocalBackend.start();
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The names of the page images that the view model lists for a folder holding these files. */
    private List<String> pages(String folderName, String... files) throws Exception {
        File folder = tmp.newFolder(folderName);
        for (String name : files) {
            // Only the names matter, so the files stay empty.
            new File(folder, name).createNewFile();
        }
        FileDetailViewModel viewModel = new FileDetailViewModel();
        viewModel.loadFile(folder.getPath());
        // The folder is read off the main thread and delivered on it.
        for (int wait = 0; wait < 100 && viewModel.getFiles().getValue().isEmpty(); wait++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (File page : viewModel.getFiles().getValue()) {
            names.add(page.getName());
        }
        return names;
    }

    @Test
    public void loadFileListsTheFoldersPageImagesInPageOrder() throws Exception {
        // Rendered PDF pages by their number (10 after 2); the result file is no page.
        assertEquals(List.of("pdf2img_1700000000000_1.jpg", "pdf2img_1700000000000_2.jpg", "pdf2img_1700000000000_10.jpg"),
                pages("word识别_1", "pdf2img_1700000000000_10.jpg", "result.docx", "pdf2img_1700000000000_1.jpg",
                        "pdf2img_1700000000000_2.jpg"));
        // Camera shots by their time.
        assertEquals(List.of("2023111509300101.jpg", "2023111509300250.jpg", "2023111510000000.jpg"),
                pages("word识别_2", "2023111510000000.jpg", "2023111509300101.jpg", "2023111509300250.jpg"));
    }

    @Test
    public void aWordDocumentTheBackendDoesNotKnowGetsItsMessageAndNoExport() throws Exception {
        File folder = DocsScreens.folder("word识别_9", "1.jpg");
        // The folder's tag names an id the backend has no document for, under the folder name as
        // the key.
        KeyValueStore.put("no-such-document", folder.getName());
        WordDetailActivity screen = DocsScreens.start(WordDetailActivity.class, new Intent().putExtra("target_path", folder.getPath()));
        // Polls for up to 30 s until a dialog shows the backend's message.
        DocsScreens.await(() -> DocsScreens.dialogTexts().contains("document not found"));
        assertFalse(new File(folder, "result.docx").exists());
        // No file arrives and export stays off.
        assertFalse(screen.findViewById(R.id.tv_export).isEnabled());
    }
}
