/*
 * Runs the MediaStore files query in one of two modes chosen by kind, and getProjection,
 * getSortOrder and mapCursor each switch on it. So whichever constructor sets kind decides the
 * whole query. In list mode, paging reaches the older resolver call through the sort-order string,
 * while the inherited query() sends it in a Bundle on newer API levels.
 */
package app.media.query;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralterix.android.filemanager.model.FileItem;

import java.io.Closeable;
import java.util.ArrayList;

import sort.SortConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

/**
 * Query over the MediaStore files table: kind 0 maps rows to {@link FileItem}s,
 * kind 1 only returns the row count.
 */
public final class FilesQuery extends MediaQuery {
    /**
     * Any value other than 0 takes the default branches, which give count behaviour. Changing it
     * after construction switches all three overrides at once.
     */
    public int kind;

    /**
     * Count mode with no sort entries and no paging. The delegated constructor sets kind to 0
     * first, and this line overwrites it with 1.
     */
    public FilesQuery(String str) {
        this(null, -1, -1, str);
        this.kind = 1;
    }

    @Override // app.media.query.MediaQuery
    public final String[] getProjection() {
        switch (this.kind) {
            case 0:
                // mapCursor in list mode looks up each of these columns with
                // getColumnIndexOrThrow, so the two lists must stay in step.
                return new String[]{"_id", "_data", "_display_name", "date_modified", "mime_type", "_size", "duration"};
            default:
                // Only the row count is read in count mode, so a single column is enough.
                return new String[]{"_id"};
        }
    }

    @Override // app.media.query.MediaQuery
    public final String getSortOrder() {
        switch (this.kind) {
            case 0: {
                String sortOrder = super.getSortOrder();
                int limit = this.limit;
                // Paging is appended to the sort order for the pre-Bundle query path
                String limitClause = (limit < 0 || this.offset < 0) ? null : " limit " + limit + " offset " + this.offset;
                // With no sort entries and no paging this returns null. A limit clause without
                // sort entries follows _id, the rows' own order, as it needs a column before it.
                if (sortOrder != null || limitClause != null) {
                    // For example, limit 50, offset 100 and no sort entries give "_id limit 50
                    // offset 100"; a sort string S gives S followed by " limit 50 offset 100".
                    // Both values must be 0 or more, so limit 0 offset 0 still yields a clause,
                    // while either at -1 drops it.
                    StringBuilder sb = new StringBuilder();
                    if (sortOrder != null && sortOrder.length() != 0) {
                        sb.append(sortOrder);
                    } else if (limitClause != null) {
                        sb.append("_id");
                    }
                    if (limitClause != null && limitClause.length() != 0) {
                        sb.append(limitClause);
                    }
                    String result = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
                    return result;
                }
                return null;
            }
            default:
                // The count constructor passes no sort entries, so this resolves to null.
                return super.getSortOrder();
        }
    }

    @Override // app.media.query.MediaQuery
    public final Object mapCursor(Cursor cursor) {
        switch (this.kind) {
            case 0: {
                // Rows lacking a path, name, date or MIME type are dropped, a missing size or
                // duration becomes 0, and the cursor's order is kept.
                ArrayList arrayList = new ArrayList();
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
                    while (rows.moveToNext()) {
                        long id = rows.getLong(idIndex);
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
                        long sizeValue = size != null ? size.longValue() : 0L;
                        Long duration = rows.isNull(durationIndex) ? null : rows.getLong(durationIndex);
                        long durationValue = duration != null ? duration.longValue() : 0L;
                        // The item URI is built on the external files URI, the same base that
                        // getFilesUri returns.
                        Uri uri = ContentUris.appendId(MediaStore.Files.getContentUri("external").buildUpon(), id).build();
                        Intrinsics.checkNotNull(uri);
                        arrayList.add(new FileItem(id, path, "", name, dateModifiedValue, mimeType, uri, durationValue, sizeValue, false, 0, 3072));
                    }
                } catch (Throwable th) {
                    // On failure the cursor is closed with the throwable attached and the
                    // throwable is rethrown, so the partial list is discarded.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(closeable, th);
                    }
                }
                // Normal path: the cursor is closed before the list is returned.
                CloseableKt.closeFinally(closeable, null);
                return arrayList;
            }
            default: {
                Closeable closeable = (Closeable) cursor;
                Integer count;
                try {
                    // The result is the cursor's row count, boxed; for example, a selection
                    // matching 37 files returns 37.
                    count = ((Cursor) closeable).getCount();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(closeable, th);
                    }
                }
                CloseableKt.closeFinally(closeable, null);
                return count;
            }
        }
    }

    /**
     * List mode without paging: -1 limit and offset keep paging out of both query paths.
     */
    public FilesQuery(SortConfig[] sortConfigArr, String str) {
        this(sortConfigArr, -1, -1, str);
        this.kind = 0;
    }

    /**
     * List mode with paging. Negative values turn paging off in getSortOrder, while query() sends
     * each value only when it is above 0.
     */
    public FilesQuery(SortConfig[] sortConfigArr, int limit, int offset, String str) {
        super(sortConfigArr, limit, offset, str);
        this.kind = 0;
    }
}
