/*
 * Base for queries on the MediaStore files table. Subclasses supply the projection and turn the
 * resulting cursor into a value, and query() runs the request. On API 30 and up, query() packs the
 * selection, its arguments, paging and sort columns into a Bundle. Below that it calls the classic
 * resolver query with getSortOrder(), which subclasses may override to carry paging. Every field
 * except selectionArgs is set once in the constructor.
 */
package app.media.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import sort.SortConfig;
import sort.SortDirection;
import kotlin.jvm.internal.Intrinsics;


public abstract class MediaQuery {
    /**
     * Subclasses pass -1 to mean no paging; query() sends limit and offset only when they are
     * above 0.
     */
    public final int limit;
    public final int offset;
    public final String selection;
    public final SortConfig[] sortOrders;
    /** The values of the selection's ? placeholders, or null. */
    public String[] selectionArgs;

    public MediaQuery(SortConfig[] sortConfigArr, int limit, int offset, String str) {
        this.sortOrders = sortConfigArr;
        this.limit = limit;
        this.offset = offset;
        this.selection = str;
    }

    /**
     * Both branches return the external-volume files URI.
     */
    public static Uri getFilesUri() {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            Intrinsics.checkNotNull(contentUri);
            return contentUri;
        }
        Uri contentUri2 = MediaStore.Files.getContentUri("external");
        Intrinsics.checkNotNull(contentUri2);
        return contentUri2;
    }

    public String getSortOrder() {
        SortConfig[] sortConfigArr = this.sortOrders;
        if (sortConfigArr != null && sortConfigArr.length != 0) {
            // Each entry is formatted by SortFormatters.orderByClause and joined with ", ", so two
            // entries give "A, B". A limit of -1 means no truncation, so the "..." marker is never
            // added. Null or empty sort entries give null.
            return ArraysKt.joinToString(sortConfigArr, ", ", "", "", -1, "...", SortFormatters.orderByClause);
        }
        return null;
    }

    /**
     * Returns mapCursor's result for the cursor, or null when the resolver gives none. mapCursor
     * owns the cursor from then on, and the subclasses in this package close it.
     */
    public final Object query(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Cursor cursor = null;
        if (Build.VERSION.SDK_INT >= 30) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri filesUri = getFilesUri();
            String[] projection = getProjection();
            Bundle bundle = new Bundle();
            int limit = this.limit;
            if (limit > 0) {
                bundle.putInt("android:query-arg-limit", limit);
            }
            int offset = this.offset;
            if (offset > 0) {
                bundle.putInt("android:query-arg-offset", offset);
            }
            SortConfig[] sortConfigArr = this.sortOrders;
            if (sortConfigArr != null && sortConfigArr.length != 0) {
                ArrayList arrayList = new ArrayList(sortConfigArr.length);
                for (SortConfig sortConfig : sortConfigArr) {
                    // Only the column of each entry's field is sent; the directions of later
                    // entries are not read.
                    arrayList.add(sortConfig.field.column);
                }
                bundle.putStringArray("android:query-arg-sort-columns", (String[]) arrayList.toArray(new String[0]));
                // The direction of the first sort entry applies to all columns
                SortConfig firstConfig = sortConfigArr.length == 0 ? null : sortConfigArr[0];
                SortDirection sortDirection = firstConfig != null ? firstConfig.direction : null;
                // A direction that is neither ASC nor DESC leaves the direction key unset.
                if (sortDirection == SortDirection.ASC) {
                    bundle.putInt("android:query-arg-sort-direction", 0);
                } else if (sortDirection == SortDirection.DESC) {
                    bundle.putInt("android:query-arg-sort-direction", 1);
                }
            }
            bundle.putString("android:query-arg-sql-selection", this.selection);
            bundle.putStringArray("android:query-arg-sql-selection-args", this.selectionArgs);
            cursor = com.kwad.sdk.core.download.b.d.c(contentResolver, filesUri, projection, bundle);
        } else {
            // Limit and offset are not passed here except through an overriding getSortOrder.
            Cursor query = context.getContentResolver().query(getFilesUri(), getProjection(), this.selection, this.selectionArgs, getSortOrder());
            if (query != null) {
                cursor = query;
            }
        }
        if (cursor != null) {
            return mapCursor(cursor);
        }
        return null;
    }

    /**
     * Receives an open cursor whose columns follow getProjection; query() returns the result
     * unchanged.
     */
    public abstract Object mapCursor(Cursor cursor);

    public abstract String[] getProjection();
}
