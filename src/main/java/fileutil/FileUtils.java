package fileutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.io.FilesKt;
import java.util.Locale;

/**
 * The app's folders and file helpers. Imports, conversions and the document lists all use one
 * documents root, so what is imported or converted shows in the lists.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The documents root (app-specific external storage, else internal files), created if missing. */
    public static String getDirPath(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File dir = base != null ? base : new File(context.getFilesDir(), "documents");
        dir.mkdirs();
        return dir.getPath();
    }

    /** Scratch space for conversions. */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    /**
     * Where scans are made into documents (the image screen's folders): the documents root, so a
     * scanned document shows in the lists like an imported one.
     */
    public static String getImageDir(Context context) {
        return getDirPath(context);
    }

    public static String getExtension(File file) {
        return FilesKt.getExtension(file);
    }

    /** Writes the bitmap as PNG for a .png name and as JPEG otherwise; false if it could not be written. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(FilesKt.getExtension(file))
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Lets the media store index the file, so the gallery shows it. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Whether a file exists at the path. */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** A byte count as text in B, KB, MB or GB (1024 steps) with the given number of decimals. */
    public static String formatSize(int precision, long size) {
        if (size < 1024L) {
            return String.format(Locale.getDefault(), "%." + precision + "fB", (double) size);
        } else if (size < 1048576L) {
            return String.format(Locale.getDefault(), "%." + precision + "fKB", size / 1024.0);
        } else if (size < 1073741824L) {
            return String.format(Locale.getDefault(), "%." + precision + "fMB", size / 1048576.0);
        }
        return String.format(Locale.getDefault(), "%." + precision + "fGB", size / 1073741824.0);
    }
}
