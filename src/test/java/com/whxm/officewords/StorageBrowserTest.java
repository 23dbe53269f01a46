/*
 * Tests the phone-storage browser's view model, adapter and LocalFileActivity over a file tree
 * built under Robolectric's external storage. It also tests the bitmap-saving coroutine and the
 * all-files-access prompt reached from the main screen. Folder listings are read as the first
 * value of the view model's state flow. Navigation is driven by setting its paths LiveData to the
 * chain of folders opened from the root. The prompt is found among the shown dialogs by its title,
 * and the system app op for all-files access is switched between denied and allowed to steer
 * MainActivity. The package-private touch writes a small file after creating its parents.
 */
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
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import com.ralterix.android.word.ui.MainActivity;
import com.ralterix.android.word.ui.file.LocalFileActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import static org.robolectric.Shadows.shadowOf;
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
        // Four files in Docs, one of them hidden by its leading dot.
        for (String name : new String[]{"a.docx", "b.xls", "c.txt", ".d.doc"}) {
            touch(new File(docs, name));
        }
        new File(docs, "Reports").mkdirs();
        new File(root, "Music/Live").mkdirs();
        new File(root, ".secret").mkdirs();
        touch(new File(root, "note.txt"));

        StorageExplorerViewModel viewModel = new StorageExplorerViewModel();
        List<FileItem> top = entries(viewModel);
        // The top level lists only Docs and Music, in that order; note.txt and .secret do not
        // appear.
        assertEquals(List.of("Docs", "Music"), names(top));

        // a folder's row counts its visible folders and Word / Excel files
        StorageExplorerAdapter adapter = new StorageExplorerAdapter();
        adapter.setList(top);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The holder is created and bound by hand on a FrameLayout parent, so row 0 (Docs) renders
        // without a RecyclerView.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // 3项 counts Reports plus a.docx and b.xls; c.txt and the hidden .d.doc are not counted.
        assertEquals("3项", ((TextView) holder.getView(R.id.tv_desc)).getText().toString());

        // Opening a folder means setting paths to the folder paths from the root; top.get(1) is
        // Music, so Live is listed.
        viewModel.paths.setValue(Collections.singletonList(top.get(1).path));
        assertEquals(List.of("Live"), names(entries(viewModel)));
        // An empty list goes back to the top level.
        viewModel.paths.setValue(Collections.emptyList());
        assertEquals(List.of("Docs", "Music"), names(entries(viewModel)));
    }

    @Test
    public void aShotIsSavedAsATimestampedJpgInTheFolder() throws Exception {
        // The shots folder is not created here, so the save has to produce it for the file to
        // exist.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shots");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        List<String> saved = new ArrayList<>();
        // SaveBitmapCoroutine is the suspend block itself and runs to completion on this thread;
        // its callback receives the saved path, which is collected into saved.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new SaveBitmapCoroutine(dir, bitmap, path -> {
                    saved.add((String) path);
                    return Unit.INSTANCE;
                }, null));
        assertEquals(1, saved.size());
        File file = new File(saved.get(0));
        assertEquals(dir, file.getParentFile());
        // Only the count of digits is checked, not their value, so any 16- or 17-digit name
        // passes.
        assertTrue(file.getName().matches("\\d{16,17}\\.jpg") && file.length() > 0);
    }

    @Test
    public void importingWithoutAllFilesAccessAsksForItAndGoesOnOnceGranted() {
        // Privacy agreement and the VIP dialog flag are set first; the main screen is then built
        // visible and given 300 ms of looper time before the import tap.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        AdLocalCache.INSTANCE.setVipDialogShowed(true);
        // Adds an emulated/0 external directory for the app to find.
        ShadowEnvironment.addExternalDir("emulated/0");
        // Starts with the app op denied, so the import tap has to raise the prompt.
        allFilesAccess(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main.findViewById(R.id.iv_import).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls through MainFlowTest.closingAds, bounded by 100, until the 权限申请 prompt is showing.
        assertTrue(MainFlowTest.closingAds(main, 100, () -> prompt() != null));
        Dialog prompt = prompt();
        prompt.findViewById(R.id.tv_confirm).performClick();
        Intent settings = MainFlowTest.nextScreen(main);
        // Confirming leads to the system page for this package's all-files access.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // Access is granted but the settings result comes back canceled; the import still has to
        // go on to ImportPdfActivity.
        allFilesAccess(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.ralterix.android.word.ui.file.ImportPdfActivity", MainFlowTest.nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void theBreadcrumbsFollowTheFoldersOpenedAndLeadBack() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        allFilesAccess(true);
        // One nested document gives two levels, with Work at the top and Plans inside it.
        touch(new File(Environment.getExternalStorageDirectory(), "Work/Plans/a.docx"));
        LocalFileActivity activity = Robolectric.buildActivity(LocalFileActivity.class).setup().visible().get();
        RecyclerView crumbs = activity.findViewById(R.id.bread_crumbs);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // One crumb at the root.
        assertEquals(1, crumbs.getAdapter().getItemCount());
        // Rows are matched by their title text rather than by position, and only the Work row is
        // tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().equals("Work")) list.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, crumbs.getAdapter().getItemCount());
        // Inside Work the first row is Plans and a second crumb exists; tapping the first crumb
        // goes back to a single crumb.
        assertEquals("Plans", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        crumbs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, crumbs.getAdapter().getItemCount());
    }

    /** The shown all-files access prompt, or null. */
    private static Dialog prompt() {
        // Only a showing dialog whose tv_title reads 权限申请 matches; other dialogs, or dialogs
        // without that view, are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tv_title);
            if (dialog.isShowing() && title != null && title.getText().toString().equals("权限申请")) return dialog;
        }
        return null;
    }

    /** Whether the app holds all-files access (the system's app op). */
    private static void allFilesAccess(boolean granted) {
        // Sets the android:manage_external_storage app op for this app's uid and package, to
        // allowed when granted and to errored otherwise.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static List<FileItem> entries(StorageExplorerViewModel viewModel) throws InterruptedException {
        // The current listing is the first value of the state flow, and this blocks until it is
        // available.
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
        // Three bytes make the file non-empty; parent folders are created first, so nested paths
        // work.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
    }
}
