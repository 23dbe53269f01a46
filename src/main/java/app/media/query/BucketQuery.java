/*
 * Builds one summary per MediaStore bucket from the files table. mapCursor walks the rows and
 * keeps the first usable row of each visible bucket name as that bucket's FileItem. For each new
 * bucket it calls queryBucket to count the bucket's files and add up their sizes. Buckets are held
 * in a map keyed by name, then copied to a list and sorted before being returned. The constructor
 * sets no sort and no paging, so the inherited query() sends only the selection, and queryBucket
 * reuses that same selection.
 */
package app.media.query;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ralterix.android.filemanager.model.FileItem;

import bucket.BucketInfo;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import compare.BucketComparator;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

public final class BucketQuery extends MediaQuery {
    /**
     * Used only by queryBucket to reach the content resolver; the inherited query() takes its own
     * Context argument.
     */
    public final Context context;

    @Override // app.media.query.MediaQuery
    public final String[] getProjection() {
        // mapCursor looks up every one of these columns with getColumnIndexOrThrow, so removing
        // one makes mapping throw before any row is read.
        return new String[]{"_id", "_data", "_display_name", "date_modified", "mime_type", "_size", "duration", "bucket_id", "bucket_display_name"};
    }

    @Override // app.media.query.MediaQuery
    public final Object mapCursor(Cursor cursor) {
        ArrayList arrayList = new ArrayList();
        // Keyed by bucket name, not by bucket_id, so two bucket ids that share a display name
        // collapse into one entry.
        LinkedHashMap buckets = new LinkedHashMap();
        Closeable closeable = (Closeable) cursor;
        try {
            Cursor rows = (Cursor) closeable;
            int idIndex = rows.getColumnIndexOrThrow("_id");
            int nameIndex = rows.getColumnIndexOrThrow("_display_name");
            int dataIndex = rows.getColumnIndexOrThrow("_data");
            int dateIndex = rows.getColumnIndexOrThrow("date_modified");
            int mimeIndex = rows.getColumnIndexOrThrow("mime_type");
            int sizeIndex = rows.getColumnIndexOrThrow("_size");
            int durationIndex = rows.getColumnIndexOrThrow("duration");
            int bucketIdIndex = rows.getColumnIndexOrThrow("bucket_id");
            int bucketNameIndex = rows.getColumnIndexOrThrow("bucket_display_name");
            while (rows.moveToNext()) {
                long id = rows.getLong(idIndex);
                // Rows with no bucket id cannot belong to a bucket and are dropped before the name
                // is read.
                Integer bucketId = rows.isNull(bucketIdIndex) ? null : rows.getInt(bucketIdIndex);
                if (bucketId == null) {
                    continue;
                }
                int bucketIdValue = bucketId;
                String bucketName = rows.isNull(bucketNameIndex) ? null : rows.getString(bucketNameIndex);
                // One entry per bucket; hidden (dot-prefixed) buckets are skipped
                if (bucketName == null || buckets.containsKey(bucketName) || StringsKt.startsWith(bucketName, ".", false)) {
                    continue;
                }
                // The name check runs before these null checks, and a name only counts as seen
                // once put runs. So a bucket whose first row lacks a path, name, date or MIME type
                // is not lost: a later row of the same bucket can still fill it.
                String path = rows.isNull(dataIndex) ? null : rows.getString(dataIndex);
                if (path == null) {
                    continue;
                }
                String name = rows.isNull(nameIndex) ? null : rows.getString(nameIndex);
                if (name == null) {
                    continue;
                }
                Long dateModified = rows.isNull(dateIndex) ? null : rows.getLong(dateIndex);
                if (dateModified == null) {
                    continue;
                }
                long dateModifiedValue = dateModified;
                String mimeType = rows.isNull(mimeIndex) ? null : rows.getString(mimeIndex);
                if (mimeType == null) {
                    continue;
                }
                Long size = rows.isNull(sizeIndex) ? null : rows.getLong(sizeIndex);
                // A missing size or duration becomes 0 rather than dropping the row.
                long sizeValue = size != null ? size.longValue() : 0L;
                Long duration = rows.isNull(durationIndex) ? null : rows.getLong(durationIndex);
                long durationValue = duration != null ? duration.longValue() : 0L;
                Uri uri = ContentUris.withAppendedId(MediaQuery.getFilesUri(), id);
                Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
                // File count and total size of the bucket
                int count = 0;
                long totalSize = 0L;
                Cursor bucketCursor = null;
                // This runs once per distinct bucket name, because repeated names are skipped
                // above. On any exception the trace is printed and the bucket is still added with
                // whatever was reached. For example, if the _size lookup throws after getCount
                // returned 12, the bucket gets count 12 and total 0.
                try {
                    bucketCursor = queryBucket(bucketName);
                    if (bucketCursor != null) {
                        // The count is the cursor's row count, so files with a null _size still
                        // count but add 0 to the total.
                        count = bucketCursor.getCount();
                        int bucketSizeIndex = bucketCursor.getColumnIndexOrThrow("_size");
                        while (bucketCursor.moveToNext()) {
                            Long fileSize = bucketCursor.isNull(bucketSizeIndex) ? null : bucketCursor.getLong(bucketSizeIndex);
                            totalSize += fileSize != null ? fileSize.longValue() : 0L;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // The per-bucket cursor is closed whether the query, the count or the
                    // iteration failed.
                    if (bucketCursor != null) {
                        bucketCursor.close();
                    }
                }
                // The stored FileItem is the row that opened the bucket and carries that row's own
                // size; the bucket total travels separately.
                buckets.put(bucketName, new BucketInfo(bucketIdValue, bucketName, totalSize, count,
                        new FileItem(id, path, "", name, dateModifiedValue, mimeType, uri, durationValue, sizeValue, false, 0, 3072)));
            }
        } catch (Throwable th) {
            try {
                // On failure the main cursor is closed with the throwable attached and the same
                // throwable is rethrown, so the partly filled map is discarded.
                throw th;
            } finally {
                CloseableKt.closeFinally(closeable, th);
            }
        }
        // Normal path: the cursor is closed with no pending throwable before the buckets are
        // copied out.
        CloseableKt.closeFinally(closeable, null);
        // Buckets are copied out only after the main cursor is handed off, then sorted with
        // BucketComparator(2).
        arrayList.addAll(buckets.values());
        // sortedWith returns a new list; arrayList itself stays in the map's first-seen order.
        return CollectionsKt.sortedWith(arrayList, new BucketComparator(2));
    }

    /**
     * Returns an open cursor of _size values for the files in bucket str, or whatever null the
     * resolver gives; the caller must close it. The selection is the clause for the name, then AND
     * the instance selection when that is not blank. The only selection argument is the name, so
     * the instance's selectionArgs are not sent.
     */
    public final Cursor queryBucket(String str) {
        String[] projection = {"_size"};
        StringBuilder selectionBuilder = new StringBuilder();
        // SelectionClause is neither a CharSequence nor a Character, so appendElement writes its
        // toString().
        appendElement(selectionBuilder, new SelectionClause(str, 0));
        String baseSelection = this.selection;
        if (!StringsKt.isBlank(baseSelection)) {
            // The length check keeps " AND " from leading the string when the first clause wrote
            // nothing.
            if (selectionBuilder.length() > 0) {
                selectionBuilder.append(" AND ");
            }
            appendElement(selectionBuilder, new SelectionClause(baseSelection, 1));
        }
        String bucketSelection = selectionBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(bucketSelection, "toString(...)");
        // API 30 and up pass the selection in a Bundle. Older versions pass it as a plain
        // selection with the bucket name as its argument and no sort order.
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sql-selection", bucketSelection);
            bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{str});
            return com.kwad.sdk.core.download.b.d.c(this.context.getContentResolver(), MediaQuery.getFilesUri(), projection, bundle);
        }
        return this.context.getContentResolver().query(MediaQuery.getFilesUri(), projection, bucketSelection, new String[]{str}, null);
    }

    /**
     * With null sort entries and -1 limit and offset, query() adds no sort or paging keys and
     * getSortOrder returns null. str becomes the selection that queryBucket also uses.
     */
    public BucketQuery(Context context, String str) {
        super(null, -1, -1, str);
        this.context = context;
    }

    /** Kotlin's appendElement without a transform: a char sequence as it is, anything else as its string. */
    private static void appendElement(StringBuilder builder, Object element) {
        if (element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(String.valueOf(element));
        }
    }
}
