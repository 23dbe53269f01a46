/*
 * Tests the album picker and AlbumViewModel against an in-memory media store registered under the
 * "media" authority. Before each test, setUp writes five image files to external storage and
 * inserts their rows, plus one PDF row. These give a Camera folder with three images, a
 * Screenshots folder with one, and an image in a hidden .thumbnails folder. One test checks how
 * the view model groups the rows into albums and orders them and their images. The other opens the
 * album screen repeatedly, picks two pictures and checks that they are copied and passed on to the
 * image screen.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.album.AlbumConstants;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.word.ui.camera.AlbumActivity;
import com.ralterix.android.word.ui.file.ImageProcessActivity;
import bucket.BucketInfo;
import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.word.viewmodel.AlbumViewModel;
import java.io.File;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The album picker against a media store: albums with their counts and sizes, and the picked images handed on. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {
    /** A media store files table in memory (the columns the media queries read). */
    public static class MediaProvider extends ContentProvider {
        /**
         * Kept on the instance so tearDown can close it.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLite create an in-memory database that disappears when closed.
            db = SQLiteDatabase.create(null);
            // The table has only the columns the media queries read.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, date_modified INTEGER,"
                    + " mime_type TEXT, _size INTEGER, duration INTEGER, bucket_id INTEGER, bucket_display_name TEXT, media_type INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored, so every media query reads the one files table, with the
            // caller's projection, selection and sort order.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI with the new row id appended.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MediaProvider media;
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() throws Exception {
        media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The size and modified arguments give Camera sizes 10, 20 and 30 and modified times 100,
        // 300 and 200.
        image("DCIM/Camera/1.jpg", 10, 100);
        image("DCIM/Camera/2.jpg", 20, 300);
        image("DCIM/Camera/3.jpg", 30, 200);
        image("Pictures/Screenshots/s.png", 5, 50);
        // The hidden-folder image expects no album of its own.
        image("Pictures/.thumbnails/t.jpg", 1, 10);
        ContentValues pdf = new ContentValues();
        // The PDF row has media type 0, so it expects no album.
        pdf.put("_data", new File(root, "Download/a.pdf").getPath());
        pdf.put("_display_name", "a.pdf");
        pdf.put("date_modified", 1L);
        pdf.put("mime_type", "application/pdf");
        pdf.put("bucket_display_name", "Download");
        pdf.put("bucket_id", 9);
        // Only rows with media type 1 are images.
        pdf.put("media_type", 0);
        media.insert(Uri.parse("content://media/external/file"), pdf);
    }

    @After
    public void tearDown() {
        media.db.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void albumsAreTheImageFoldersWithTheFullestFirst() throws InterruptedException {
        AlbumViewModel viewModel = new AlbumViewModel();
        List<BucketInfo> buckets = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(viewModel.getBuckets(), c));
        // Only Camera and Screenshots form albums, so the hidden folder and the PDF are left out.
        assertEquals(2, buckets.size());
        assertEquals("Camera", buckets.get(0).bucketName);
        // Camera is first because it has 3 images against Screenshots' 1.
        assertEquals(3, buckets.get(0).count);
        // The total size is 10 + 20 + 30 = 60.
        assertEquals(60L, buckets.get(0).totalSize);
        assertEquals("Screenshots", buckets.get(1).bucketName);

        List<FileItem> images = viewModel.repository().loadAlbumImages("Camera", AlbumConstants.BUCKET_DIR);
        // Images come newest first: 2.jpg (modified 300), then 3.jpg (200), then 1.jpg (100).
        assertEquals("2.jpg", images.get(0).name);
        assertEquals("1.jpg", images.get(2).name);
    }

    @Test
    public void picturesPickedOnTheAlbumScreenAreCopiedAndHandedOnToTheImageScreen() throws Exception {
        // Leaves a file from an earlier pick in the picked folder; the confirm is expected to
        // clear it.
        File stale = new File(AlbumViewModel.pickedDir(RuntimeEnvironment.getApplication()), "old.jpg");
        StorageBrowserTest.touch(stale);
        AlbumActivity album = null;
        RecyclerView grid = null;
        // opened ten times, the first album's pictures show each time, however soon the albums come
        for (int open = 0; open < 10; open++) {
            // The screen is rebuilt ten times so the albums arriving early or late each gets a
            // chance to happen.
            album = Robolectric.buildActivity(AlbumActivity.class).setup().visible().get();
            grid = album.findViewById(R.id.recycler_view);
            // the albums are read on a worker thread: wait for them in real time too
            for (int i = 0; i < 100 && (grid.getAdapter().getItemCount() < 3 || grid.getChildCount() < 3); i++) {
                ToolsTest.idle();
                Thread.sleep(50);
                // The grid is measured and laid out by hand so its children exist without a real
                // window.
                grid.measure(0, 0);
                grid.layout(0, 0, 1000, 2000);
            }
            assertEquals(3, grid.getChildCount());
        }
        // The first tab shows the album name with its image count.
        assertEquals("Camera(3)", ((TabLayout) album.findViewById(R.id.tab_bucket)).getTabAt(0).getText().toString());
        // Position 1 is clicked twice, which unselects it, leaving positions 0 and 2 picked.
        for (int position : new int[] {0, 1, 1, 2}) {
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // The confirm label counts the two picked images.
        assertEquals("确定(2)", ToolsTest.text(album, R.id.tv_confirm));

        album.findViewById(R.id.tv_confirm).performClick();
        // Copying happens off the main thread, so the test polls until a screen has been started.
        for (int i = 0; i < 100 && shadowOf(album).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(ImageProcessActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertFalse(stale.exists());
        // Only the two new copies are left in the picked folder.
        assertEquals(2, AlbumViewModel.pickedDir(album).list().length);
    }

    private void image(String path, long size, long modified) throws Exception {
        // Creates the file on disk as well as the row.
        File file = new File(root, path);
        StorageBrowserTest.touch(file);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("date_modified", modified);
        row.put("mime_type", path.endsWith(".png") ? "image/png" : "image/jpeg");
        row.put("_size", size);
        row.put("bucket_display_name", file.getParentFile().getName());
        // The bucket id is the folder name's hashCode, so images in the same folder share an
        // album.
        row.put("bucket_id", file.getParentFile().getName().hashCode());
        // Media type 1 marks the row as an image, and the MIME type follows the file extension.
        row.put("media_type", 1);
        media.insert(Uri.parse("content://media/external/file"), row);
    }
}
