/*
 * Tests the file list adapters and screens. Adapter tests bind rows in a plain activity and read
 * one view's visibility per row, showing that the favourite mark follows the &QXSC& tag and the
 * favourites check boxes follow editMode. Screen tests create folders through DocsScreens and
 * start each screen, then tap rows and buttons. They check selection labels, started intents, the
 * rows shown and what is left on disk. Koin is stopped after each test.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.word.ui.adapter.FavoritesAdapter;
import com.ralterix.android.word.ui.adapter.FrequentlyAdapter;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import com.ralterix.android.word.ui.file.FavoritesActivity;
import com.ralterix.android.word.ui.file.FileEditActivity;
import com.ralterix.android.word.ui.file.FrequentlyActivity;
import com.ralterix.android.word.ui.file.LocalFileActivity;
import com.ralterix.android.word.ui.file.WordDetailActivity;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The edit mode, favourites, frequently used and phone-storage screens, and their lists' rows. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@RunWith(RobolectricTestRunner.class)
public class FileListsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds directory items under the temp directory with file Uris. The folders are never
     * created, because the adapters read only the item fields.
     */
    private static List<FileItem> folders(String... names) {
        List<FileItem> items = new ArrayList<>();
        for (String name : names) {
            File dir = new File(System.getProperty("java.io.tmpdir"), name);
            items.add(new FileItem(0, dir.getPath(), name, name, 0, null, Uri.fromFile(dir), 0, 0, true));
        }
        return items;
    }

    /** Shows the adapter's rows and returns the visibility of the view with this id in each. */
    private static List<Integer> rowVisibility(BaseQuickAdapter<FileItem, ?> adapter, int id) {
        // A fresh activity each call, so the same adapter can be bound again after a change.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact measure and layout make the RecyclerView bind and place its rows with no frame
        // pass. The 4000 px height holds every row of these short lists, and only laid-out
        // children are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(list.getChildAt(i).findViewById(id).getVisibility());
        }
        return shown;
    }

    @Test
    public void frequentlyUsedMarksOnlyTheFavouriteTaggedFolders() {
        FrequentlyAdapter adapter = new FrequentlyAdapter();
        adapter.setList(folders("合同&WDSB&&QXSC&&ZC&", "报表&EXCELSB&&TJSC&&ZC&", "新建文档_1700000000000"));
        // Only the name carrying &QXSC& shows the mark; &TJSC& and an untagged name both leave it
        // hidden.
        assertEquals(List.of(View.VISIBLE, View.GONE, View.GONE), rowVisibility(adapter, R.id.iv_collection));
    }

    @Test
    public void favouritesShowTheCheckBoxesOnlyInEditMode() {
        FavoritesAdapter adapter = new FavoritesAdapter();
        adapter.setList(folders("合同&WDSB&&QXSC&&ZC&", "讲稿&PPTSB&&QXSC&&ZC&"));
        assertEquals(List.of(View.GONE, View.GONE), rowVisibility(adapter, R.id.iv_choose));
        // The flag is read when rows are bound, so the second rowVisibility call, which binds
        // again, shows the boxes.
        adapter.editMode = true;
        assertEquals(List.of(View.VISIBLE, View.VISIBLE), rowVisibility(adapter, R.id.iv_choose));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void editModeSelectsOneOrAllAndDeletesTheSelected() throws Exception {
        File imported = DocsScreens.folder("新建文档_1", "1.jpg");
        DocsScreens.folder("word识别_2", "1.jpg");
        DocsScreens.folder("ppt识别_3", "1.jpg");
        FileEditActivity screen = DocsScreens.start(FileEditActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        DocsScreens.await(() -> list.getChildCount() == 3);

        // Tapping a row in edit mode selects it rather than opening it.
        DocsScreens.row(list, "新建文档_1").performClick();
        assertEquals("已选择1个文件", text(screen, R.id.tv_selected_count));
        DocsScreens.click(screen, R.id.tv_select_all);
        assertEquals(List.of("已选择3个文件", "取消全选"), List.of(text(screen, R.id.tv_selected_count), text(screen, R.id.tv_select_all)));
        // Select all toggles: a second tap clears every selection and restores the "全选" label.
        DocsScreens.click(screen, R.id.tv_select_all);
        assertEquals(List.of("已选择0个文件", "全选"), List.of(text(screen, R.id.tv_selected_count), text(screen, R.id.tv_select_all)));

        DocsScreens.row(list, "新建文档_1").performClick();
        // Only the one selected folder is deleted; the other two rows stay.
        DocsScreens.click(screen, R.id.tv_delete);
        DocsScreens.await(() -> list.getChildCount() == 2);
        assertTrue(DocsScreens.dialogTexts().contains("删除成功"));
        assertFalse(imported.exists());
        // The external Documents directory, where DocsScreens put these folders, has only the two
        // unselected ones left.
        assertEquals(2, new File(DocsScreens.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath()).list().length);
    }

    @Test
    public void favouritesListTheFavouritesFrequentlyUsedAllAndATapOpensTheDocument() throws Exception {
        File favourite = DocsScreens.folder("合同&WDSB&&QXSC&&ZC&", "1.jpg");
        DocsScreens.folder("ppt识别_3", "1.jpg");
        for (Class<? extends android.app.Activity> screenClass : List.of(FavoritesActivity.class, FrequentlyActivity.class)) {
            android.app.Activity screen = DocsScreens.start(screenClass, new Intent());
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            DocsScreens.await(() -> list.getChildCount() > 0);
            // The favourites screen lists only the tagged folder, while the frequently used screen
            // lists both. Rows show parsed titles, and they are sorted first because their order
            // is not checked.
            assertEquals(screenClass == FavoritesActivity.class ? List.of("合同") : List.of("ppt识别_3", "合同"),
                    DocsScreens.titles(list).stream().sorted().collect(java.util.stream.Collectors.toList()));
            DocsScreens.row(list, "合同").performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
            // The intent carries the full tagged path, not the title shown in the row.
            assertEquals(favourite.getPath(), opened.getStringExtra("target_path"));
        }
    }

    @Test
    public void thePhonesFilesAreBrowsedByFolderAndAFileOpensInAnotherApp() throws Exception {
        // Storage access is granted before the screen starts, because the screen lists shared
        // external storage.
        DocsScreens.grantStorage();
        File docs = new File(Environment.getExternalStorageDirectory(), "Docs");
        docs.mkdirs();
        Files.write(new File(docs, "a.docx").toPath(), new byte[]{1});
        LocalFileActivity screen = DocsScreens.start(LocalFileActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        DocsScreens.await(() -> DocsScreens.titles(list).equals(List.of("Docs")));

        DocsScreens.row(list, "Docs").performClick();
        // Tapping a folder row replaces the list with that folder's contents.
        DocsScreens.await(() -> DocsScreens.titles(list).equals(List.of("a.docx")));
        RecyclerView crumbs = screen.findViewById(R.id.bread_crumbs);
        // Two crumbs: the storage root and Docs.
        assertEquals(2, crumbs.getAdapter().getItemCount());
        DocsScreens.row(list, "a.docx").performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A file row starts ACTION_VIEW for that file instead of opening one of the app's own
        // screens.
        assertTrue(view.getData().getPath().endsWith("Docs/a.docx"));
    }
}
