/*
 * Robolectric tests of the document folders under the app's documents root. They cover parsing and
 * rebuilding the tagged folder names, renaming and moving folders through the rename dialog and
 * FileCopier, and listing and deleting them through TransferFileViewModel. They also cover handing
 * a file to another app over a content URI, and driving the main screen's documents tab and the
 * other home fragment with taps. Each test gets a fresh FragmentActivity and root from setUp, and
 * Koin's global context is stopped after it so that no Koin state carries into the next test.
 * Helpers create dated folders, poll the main looper until a condition holds, and collect views to
 * tap.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.word.viewmodel.TransferFileViewModel;

import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.KeyValueStore;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.ralterix.android.word.ui.MainActivity;
import com.ralterix.android.word.ui.file.FileEditActivity;
import com.ralterix.android.word.ui.file.ImportPdfActivity;
import com.ralterix.android.word.ui.file.LocalFileActivity;
import com.ralterix.android.word.ui.file.OfficeDetailActivity;
import com.ralterix.android.word.ui.file.PdfViewerActivity;
import com.ralterix.android.word.ui.file.WordDetailActivity;
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.album.OpenFileAction;
import app.album.ShareFileAction;
import app.dialog.DialogUtils;
import app.files.FileCopier;
import app.model.FileNameInfo;
import app.util.CoroutineBuilders;
import app.util2.CommonUtils;
import fileutil.FileUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * Plain host for the dialogs shown and the intents started by the code under test; it is
     * rebuilt before every test.
     */
    private FragmentActivity activity;
    /**
     * Documents root resolved from this test's activity; document() creates its folders directly
     * under it.
     */
    private File root;

    @Before
    public void setUp() {
        DocsScreens.forgetFileProviderRoots();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        root = new File(FileUtils.getDirPath(activity));
    }

    @BeforeClass
    public static void startBackend() {
        // Runs once, before any test in the class, because the method is a static @BeforeClass.
        backend.LocalBackend.start();
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Resolved again from the application on every call instead of taken from setUp. Tests that
     * call grantStorage first therefore get the root as it stands after that call.
     */
    private static File root() {
        return new File(FileUtils.getDirPath(RuntimeEnvironment.getApplication()));
    }

    /**
     * Creates a folder holding one three-byte 1.jpg. Its modified time is set only after the file
     * is written, because adding a file to a directory updates the directory's time. The list
     * reads the time back in seconds: 3_000_000 ms comes out as 3000.
     */
    private File document(String name, long modified) throws Exception {
        File dir = new File(root, name);
        dir.mkdirs();
        Files.write(new File(dir, "1.jpg").toPath(), new byte[]{1, 2, 3});
        dir.setLastModified(modified);
        return dir;
    }

    /**
     * Tries up to 500 times. Each pass runs the main looper's queued tasks and then sleeps 10 ms
     * so work on other threads can advance, which gives roughly five seconds in all. The final
     * assertTrue fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void assertInfo(FileNameInfo info, String title, String type, String collect) {
        assertEquals(title, info.title);
        assertEquals(type, info.typeTag);
        assertEquals(collect, info.collectTag);
    }

    /** The folder name handed on by the rename dialog after the title is typed and confirmed. */
    private String renameTo(String name, String title) {
        // Holder the callback can write into from the lambda; it stays null if confirm never
        // reaches the callback, and renameTo then returns null.
        AtomicReference<String> handedOn = new AtomicReference<>();
        DialogUtils.showRenameDialog(activity, name, (newName, dismiss) -> {
            handedOn.set(newName);
            return Unit.INSTANCE;
        });
        // The dialog's content root; both the input and the confirm button are looked up inside
        // it.
        View content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        EditText input = content.findViewById(R.id.et_name);
        // The input is prefilled with the parsed title and not the whole tagged name, so
        // "word识别_1&WDSB&&QXSC&&ZC&" shows as "word识别_1".
        assertEquals(CommonUtils.parseFileNameInfo(name).title, input.getText().toString());
        input.setText(title);
        // The callback runs within this click, which is why handedOn can be read straight after.
        content.findViewById(R.id.tv_confirm).performClick();
        return handedOn.get();
    }

    @Test
    public void renameKeepsTheTypeAndFavouriteTagsAndMovesTheFolder() throws Exception {
        // An untagged name still parses with type tag "&XJWD&" and an empty collect tag. That type
        // tag is what the rename appends.
        assertInfo(CommonUtils.parseFileNameInfo("新建文档_20240101"), "新建文档_20240101", "&XJWD&", "");
        File imported = document("新建文档_20240101", 1000L);

        // New title plus the type tag, with nothing after it because the collect tag is empty,
        // gives "报告&XJWD&".
        String renamed = renameTo(imported.getName(), "报告");
        assertEquals("报告&XJWD&", renamed);
        List<Uri> copied = new ArrayList<>();
        // The copy is a move: the source folder is gone afterwards, and the callback receives
        // exactly one file Uri, the one for the new folder.
        assertTrue(FileCopier.copy(imported, activity, renamed, uri -> { copied.add(uri); return Unit.INSTANCE; }));
        assertFalse(imported.exists());
        assertTrue(new File(root, "报告&XJWD&/1.jpg").exists());
        assertEquals(Arrays.asList(Uri.fromFile(new File(root, "报告&XJWD&"))), copied);
        assertInfo(CommonUtils.parseFileNameInfo(renamed), "报告", "&XJWD&", "");

        // a favourite keeps its tag; an unchanged title hands on the name as it is, an empty one ""
        assertEquals("合同&WDSB&&QXSC&&ZC&", renameTo("word识别_1&WDSB&&QXSC&&ZC&", "合同"));
        assertEquals("word识别_1&WDSB&&QXSC&&ZC&", renameTo("word识别_1&WDSB&&QXSC&&ZC&", "word识别_1"));
        assertEquals("", renameTo("word识别_1&WDSB&&QXSC&&ZC&", ""));

        // a name that is taken is refused and nothing moves
        File other = document("ppt识别_2", 2000L);
        // The target name already exists from the rename above, so copy returns false.
        assertFalse(FileCopier.copy(other, activity, "报告&XJWD&", uri -> Unit.INSTANCE));
        assertTrue(other.exists());
    }

    @Test
    public void favouriteOptionFollowsTheTagAndTheFavouriteNameReadsBack() {
        // Collects the "into" flag handed to the favourite callback, in loop order.
        List<Boolean> asked = new ArrayList<>();
        for (String name : new String[]{"excel识别_3", "excel识别_3&EXCELSB&&QXSC&&ZC&"}) {
            // Only the path and name matter to the options dialog here; the folder itself is never
            // created.
            FileItem item = new FileItem(0, new File(root, name).getPath(), name, name, 0, null, null, 0, 0, true);
            DialogUtils.showFileOptions(activity, item, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
                    into -> { asked.add(into); return Unit.INSTANCE; });
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView collect = dialog.findViewById(R.id.tv_collect);
            // The label follows the collect tag in the name: "取消收藏" when the name carries &QXSC&,
            // otherwise "收藏".
            assertEquals(name.contains("&QXSC&") ? "取消收藏" : "收藏", collect.getText().toString());
            collect.performClick();
            // Tapping the option closes the menu before the callback's result is checked.
            assertFalse(dialog.isShowing());
        }
        // The untagged name asks to add (true), and the tagged one asks to remove (false).
        assertEquals(Arrays.asList(true, false), asked);

        // the name SwitchDispatcher's favourite cases write: <first><second>&QXSC&|&TJSC&<third or &ZC&>
        FileNameInfo info = CommonUtils.parseFileNameInfo("excel识别_3");
        // For "excel识别_3", first+second is "excel识别_3&EXCELSB&" and third is empty, so the result
        // is "excel识别_3&EXCELSB&&QXSC&&ZC&".
        String into = info.first + info.second + "&QXSC&" + (info.third.isEmpty() ? "&ZC&" : info.third);
        assertInfo(CommonUtils.parseFileNameInfo(into), "excel识别_3", "&EXCELSB&", "&QXSC&");
        FileNameInfo in = CommonUtils.parseFileNameInfo(into);
        // Rebuilding from the favourited name swaps only the middle tag; third is already "&ZC&",
        // so it is kept as it is.
        String out = in.first + in.second + "&TJSC&" + (in.third.isEmpty() ? "&ZC&" : in.third);
        assertEquals("excel识别_3&EXCELSB&&TJSC&&ZC&", out);
        // A full path parses the same as its last segment.
        assertInfo(CommonUtils.parseFileNameInfo(root.getPath() + "/" + out), "excel识别_3", "&EXCELSB&", "&TJSC&");
    }

    @Test
    public void documentListIsTheRootsFoldersNewestFirstAndDeleteRemovesThem() throws Exception {
        document("新建文档_1", 1_000_000L);
        document("word识别_2&WDSB&&QXSC&&ZC&", 3_000_000L);
        // A dot-named folder and a plain file are created next to the two document folders so the
        // list is seen to leave both out.
        document(".hidden", 4_000_000L);
        Files.write(new File(root, "note.txt").toPath(), new byte[]{1});
        TransferFileViewModel viewModel = new TransferFileViewModel();
        // Set directly, before loadFiles, so the view model lists this test's root.
        viewModel.dirPath = root.getPath();

        viewModel.loadFiles();
        // Loading completes asynchronously, so the items are polled until they are filled.
        await(() -> !viewModel.getItems().getValue().isEmpty());
        List<FileItem> items = viewModel.getItems().getValue();
        assertEquals(2, items.size());
        assertEquals("word识别_2&WDSB&&QXSC&&ZC&", items.get(0).name);
        assertEquals(3000L, items.get(0).modifiedTime);
        assertEquals("新建文档_1", items.get(1).name);
        assertTrue(items.get(1).isDirectory);

        List<Boolean> results = new ArrayList<>();
        // Deletes the newest item. The first callback records the outcome, and the second reloads
        // the list, which the await below depends on.
        viewModel.transferFile(activity, Arrays.asList(items.get(0)),
                ok -> { results.add(ok); return Unit.INSTANCE; },
                ok -> { viewModel.refresh(); return Unit.INSTANCE; });
        await(() -> viewModel.getItems().getValue().size() == 1);
        assertEquals(Arrays.asList(true), results);
        // The folder is removed from disk, and not only from the list.
        assertFalse(new File(items.get(0).path).exists());
    }

    @Test
    public void shareAndOpenHandTheFileOverTheFileProviderAndAMissingOneGetsItsTip() throws Exception {
        File docx = new File(document("word识别_4", 1000L), "result.docx");
        Files.write(docx.toPath(), new byte[]{4});
        // The content URI the file provider is expected to give: the path under the root is
        // prefixed with "external_files/" and the root's own folder name.
        Uri expected = new Uri.Builder().scheme("content").authority("com.whxm.officewords.fileProvider")
                .path("external_files/" + root.getName() + "/word识别_4/result.docx").build();

        // A true first argument opens the file. The intent carries the content URI, the type
        // application/msword even for a .docx, and read permission for the receiving app.
        launch(new OpenFileAction(true, activity, docx.getPath(), null));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(expected, open.getData());
        assertEquals("application/msword", open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Sharing wraps an ACTION_SEND carrying the same URI as its stream inside a chooser.
        launch(new ShareFileAction(true, activity, docx.getPath(), "application/msword", null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // With false, nothing is started and a dialog containing "文件已丢失" appears instead, even
        // though the file exists on disk.
        launch(new OpenFileAction(false, activity, docx.getPath(), null));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(DocsScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("文件已丢失"));
    }

    /** The main screen on the 文档 tab, tapped as a user taps it. */
    private static MainActivity documentsTab() throws Exception {
        MainActivity main = DocsScreens.start(MainActivity.class, new Intent());
        View tab = null;
        // allViews returns views in pre-order, so tabs appear in child order. The first tab view
        // not at the left edge is taken.
        for (View v : allViews(main.binding.tabSegment)) {
            if (v instanceof QMUITabView && tab == null && v.getLeft() > 0) tab = v; // the second of the three
        }
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make one tap inside the tab's bounds.
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The tap selects page 1, but the page's list is created later, so both conditions are
        // awaited.
        DocsScreens.await(() -> main.binding.viewPager.getCurrentItem() == 1 && main.findViewById(R.id.recycler_view) != null);
        return main;
    }

    /**
     * Pre-order walk that starts with the view itself and then each child's subtree. Leaves that
     * are not ViewGroups are included.
     */
    private static List<View> allViews(View view) {
        List<View> found = new ArrayList<>(List.of(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(allViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theDocumentsTabListsTheFoldersNewestFirstAndOpensEachByItsType() throws Exception {
        DocsScreens.grantStorage(); // first: the shared storage decides the documents root
        String[] names = {"新建文档_1", "word识别_2", "excel识别_3", "ppt识别_4"};
        for (int i = 0; i < names.length; i++) {
            // Times are 1,000,000 × (i+1) ms, which makes ppt识别_4 the newest and 新建文档_1 the
            // oldest.
            DocsScreens.folder(names[i], "1.jpg").setLastModified(1_000_000L * (i + 1));
        }
        MainActivity main = documentsTab();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        DocsScreens.await(() -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("ppt识别_4", "excel识别_3", "word识别_2", "新建文档_1"), DocsScreens.titles(list));

        // Indexed by row, newest first: the ppt and excel rows open OfficeDetailActivity with file
        // types 1 and 2. The word row opens WordDetailActivity and the new document opens
        // PdfViewerActivity, and neither of those two sets a file type, hence the -1 default.
        Class<?>[] viewers = {OfficeDetailActivity.class, OfficeDetailActivity.class, WordDetailActivity.class, PdfViewerActivity.class};
        int[] fileTypes = {1, 2, -1, -1};
        for (int i = 0; i < 4; i++) {
            list.getChildAt(i).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(viewers[i].getName(), opened.getComponent().getClassName());
            // Row i shows names[3 - i] because the list reverses the creation order.
            assertEquals(new File(root(), names[3 - i]).getPath(), opened.getStringExtra("target_path"));
            assertEquals(fileTypes[i], opened.getIntExtra("file_type", -1));
        }
        // the tab's buttons: edit mode, the phone's files, the PDF import
        int[] buttons = {R.id.iv_edit, R.id.btn_tab_file_top, R.id.sll_import};
        Class<?>[] screens = {FileEditActivity.class, LocalFileActivity.class, ImportPdfActivity.class};
        for (int i = 0; i < 3; i++) {
            DocsScreens.click(main, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theMoreMenuRenamesFavouritesAndDeletesADocument() throws Exception {
        DocsScreens.grantStorage(); // first: the shared storage decides the documents root
        DocsScreens.folder("word识别_2", "1.jpg");
        DocsScreens.folder("excel识别_3", "1.jpg");
        // Stores the id doc-7 against the folder name before the screen loads, so the rename and
        // favourite steps can be seen to carry it along.
        KeyValueStore.put("doc-7", "word识别_2");
        MainActivity main = documentsTab();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        DocsScreens.await(() -> list.getChildCount() == 2);

        // The more button opens the options dialog, and its rename entry opens a second dialog,
        // which is the latest one on the next line.
        DocsScreens.row(list, "word识别_2").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("合同");
        rename.findViewById(R.id.tv_confirm).performClick();
        DocsScreens.await(() -> DocsScreens.titles(list).contains("合同"));
        // On disk the folder becomes the new title plus its type tag.
        assertTrue(new File(root(), "合同&WDSB&/1.jpg").exists());
        // the document's id on the backend moves with the folder
        assertEquals("doc-7", KeyValueStore.getString("", "合同&WDSB&"));

        DocsScreens.row(list, "合同").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        // Favouriting renames the folder again and appends &QXSC&&ZC& to it.
        DocsScreens.await(() -> new File(root(), "合同&WDSB&&QXSC&&ZC&").exists());
        assertEquals("doc-7", KeyValueStore.getString("", "合同&WDSB&&QXSC&&ZC&"));

        // The success tip and the refreshed two-row list are both awaited before the next row's
        // menu is opened.
        DocsScreens.await(() -> DocsScreens.dialogTexts().contains("移入收藏夹成功") && DocsScreens.titles(list).size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the tip's time
        DocsScreens.row(list, "excel识别_3").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Delete asks for confirmation first; the folder stays until confirm is tapped.
        assertTrue(DocsScreens.dialogTexts().contains("确定删除此文件吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        DocsScreens.await(() -> DocsScreens.titles(list).equals(List.of("合同")));
        assertFalse(new File(root(), "excel识别_3").exists());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theOtherHomeListsTheNewestDocumentsOpensAndDeletesThemAndImportsAPdf() throws Exception {
        DocsScreens.grantStorage(); // first: the shared storage decides the documents root
        DocsScreens.folder("word识别_1", "1.jpg", "result.docx").setLastModified(1_000_000L);
        DocsScreens.folder("新建文档_2", "result.pdf").setLastModified(2_000_000L);
        FragmentActivity host = DocsScreens.start(FragmentActivity.class, new Intent());
        WhxmjyHomeFragment home = new WhxmjyHomeFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = home.requireView().findViewById(R.id.recycler_view);
        DocsScreens.await(() -> list.getChildCount() == 2);
        // Newest first: 新建文档_2 has the later modified time.
        assertEquals(Arrays.asList("新建文档_2", "word识别_1"), DocsScreens.titles(list));

        // The folder with result.docx opens in WordDetailActivity.
        DocsScreens.row(list, "word识别_1").performClick();
        assertEquals(WordDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        DocsScreens.row(list, "新建文档_2").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        DocsScreens.await(() -> DocsScreens.titles(list).equals(List.of("word识别_1")));
        assertFalse(new File(root(), "新建文档_2").exists());

        // 导入PDF文件
        DocsScreens.click(host, R.id.tv_import);
        // Starting the import screen can come after the click returns, so it is peeked for without
        // being consumed, then taken.
        DocsScreens.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(ImportPdfActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** As the detail screens' callbacks run them: launched on the main thread. */
    private static void launch(kotlin.jvm.functions.Function2<Object, Object, Object> action) {
        CoroutineBuilders.launch(CoroutineScopeKt.MainScope(), null, null, action, 3);
        // Runs the work the coroutine queued on the main looper, so the started intent or dialog
        // exists when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
