package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.album.SaveBitmapCoroutine;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.word.ui.adapter.StorageExplorerAdapter;
import com.ralterix.android.word.viewmodel.StorageExplorerViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The phone-storage browser's folders (going in and back, "N项") and saving a shot as an image. */
@RunWith(RobolectricTestRunner.class)
public class StorageBrowserTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void foldersListAndCountTheirEntriesGoingInAndBack() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "Docs");
        for (String name : new String[]{"a.docx", "b.xls", "c.txt", ".d.doc"}) {
            touch(new File(docs, name));
        }
        new File(docs, "Reports").mkdirs();
        new File(root, "Music/Live").mkdirs();
        new File(root, ".secret").mkdirs();
        touch(new File(root, "note.txt"));

        StorageExplorerViewModel viewModel = new StorageExplorerViewModel();
        List<FileItem> top = entries(viewModel);
        assertEquals(List.of("Docs", "Music"), names(top));

        // a folder's row counts its visible folders and Word / Excel files
        StorageExplorerAdapter adapter = new StorageExplorerAdapter();
        adapter.setList(top);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("3项", ((TextView) holder.getView(R.id.tv_desc)).getText().toString());

        viewModel.paths.setValue(Collections.singletonList(top.get(1).path));
        assertEquals(List.of("Live"), names(entries(viewModel)));
        viewModel.paths.setValue(Collections.emptyList());
        assertEquals(List.of("Docs", "Music"), names(entries(viewModel)));
    }

    @Test
    public void aShotIsSavedAsATimestampedJpgInTheFolder() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shots");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        List<String> saved = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new SaveBitmapCoroutine(dir, bitmap, path -> {
                    saved.add((String) path);
                    return Unit.INSTANCE;
                }, null));
        assertEquals(1, saved.size());
        File file = new File(saved.get(0));
        assertEquals(dir, file.getParentFile());
        assertTrue(file.getName().matches("\\d{16,17}\\.jpg") && file.length() > 0);
    }

    private static List<FileItem> entries(StorageExplorerViewModel viewModel) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(viewModel.getStateFlow(), c));
    }

    private static List<String> names(List<FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    static void touch(File file) throws Exception {
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
    }
}
