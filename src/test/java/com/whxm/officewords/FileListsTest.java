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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The favourites and frequently used lists' rows (the lists' screens come in with the hubs). */
@RunWith(RobolectricTestRunner.class)
public class FileListsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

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
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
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
        assertEquals(List.of(View.VISIBLE, View.GONE, View.GONE), rowVisibility(adapter, R.id.iv_collection));
    }

    @Test
    public void favouritesShowTheCheckBoxesOnlyInEditMode() {
        FavoritesAdapter adapter = new FavoritesAdapter();
        adapter.setList(folders("合同&WDSB&&QXSC&&ZC&", "讲稿&PPTSB&&QXSC&&ZC&"));
        assertEquals(List.of(View.GONE, View.GONE), rowVisibility(adapter, R.id.iv_choose));
        adapter.editMode = true;
        assertEquals(List.of(View.VISIBLE, View.VISIBLE), rowVisibility(adapter, R.id.iv_choose));
    }
}
