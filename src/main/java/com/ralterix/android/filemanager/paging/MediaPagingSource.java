/*
 * Pages media file lists out of a media query for the paging library, with integer item offsets as
 * keys. load hands each request to PagingLoadContinuation on the IO dispatcher. The static
 * loadPage does the actual query: on the first call it counts all matching files and caches the
 * count in totalCount, then picks an offset and a size for the kind of load. It returns the page
 * with neighbour keys and the count of items after it.
 */
package com.ralterix.android.filemanager.paging;

import android.content.Context;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;


import kotlin.NoWhenBranchMatchedException;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import media.MediaFilter;
import app.media.query.MediaQuery;

import kotlinx.coroutines.Dispatchers;

import app.media.query.FilesQuery;
import app.media.query.PagingLoadContinuation;

import app.media.query.SelectionClause;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class MediaPagingSource extends PagingSource {
    public final MediaQuery query;
    /**
     * Starts at -1, meaning the files have not been counted yet; loadPage stores the count here
     * after its first count query.
     */
    public final AtomicInteger totalCount;

    public final Context context;

    public MediaPagingSource(MediaQuery query, Context context) {
        this.query = query;
        this.context = context;
        this.totalCount = new AtomicInteger(-1);
    }

    /**
     * Returning true lets the paging library jump to a distant position through getRefreshKey
     * instead of loading every page in between.
     */
    @Override
    public final boolean getJumpingSupported() {
        return true;
    }

    /**
     * Centers the refresh on the anchor: anchor 100 with initialLoadSize 60 gives key 70, and
     * anchor 10 clamps to 0. A null anchor gives a null key, which loadPage reads as offset 0.
     */
    @Override
    public final Object getRefreshKey(PagingState state) {
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            return Integer.valueOf(Math.max(0, anchorPosition.intValue() - (state.getConfig().initialLoadSize / 2)));
        }
        return null;
    }

    @Override
    public final Object load(PagingSource.LoadParams params, Continuation continuation) {
        return BuildersKt.withContext(
            Dispatchers.getIO(),
            new PagingLoadContinuation(this, params, null),
            continuation
        );
    }

    /**
     * When total is -1 it is counted here and cached; a null count is treated as 0 files.
     */
    public static final PagingSource.LoadResult.Page loadPage(MediaPagingSource source, PagingSource.LoadParams params, int total) {
        MediaQuery query = source.query;
        // -1 means the total has not been counted yet
        if (total == -1) {
            Integer count = (Integer) new FilesQuery(MediaFilter.COUNT).query(source.context);
            total = count != null ? count : 0;
            source.totalCount.set(total);
        }
        int key = params.getKey() != null ? (Integer) params.getKey() : 0;
        // A prepend never reaches before offset 0. With key 20 and load size 50, it loads only 20
        // items.
        int loadSize = (params instanceof LoadParams.Prepend) ?
            ((key < params.getLoadSize()) ? key : params.getLoadSize()) : params.getLoadSize();

        int loadKey = key;
        if (params instanceof LoadParams.Prepend) {
            // A prepend ends at its key: key 120 with size 50 reads items 70 to 119.
            loadKey = (key < params.getLoadSize()) ? 0 : key - params.getLoadSize();
        } else if (params instanceof LoadParams.Append) {
            // Append keeps the key as the offset
        } else if (params instanceof LoadParams.Refresh) {
            // A refresh past the end steps back to the last full page: total 200, size 50 and key
            // 250 give offset 150.
            if (key >= total) {
                loadKey = Math.max(0, total - params.getLoadSize());
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Queries with the source's sort orders, limit loadSize and offset loadKey; a null result
        // becomes an empty page.
        List mediaFiles = (List) new FilesQuery(
            query.sortOrders, loadSize, loadKey, new SelectionClause(MediaFilter.LIST, 1).toString()
        ).query(source.context);
        
        if (mediaFiles == null) {
            mediaFiles = CollectionsKt.emptyList();
        }

        int nextPosToLoad = loadKey + mediaFiles.size();
        // The next key is set only after a full page with items still left. From offset 0 with
        // size 50 and total 120, 50 returned items give 50; 30 returned items give null.
        Integer nextKey = (!mediaFiles.isEmpty() && mediaFiles.size() >= loadSize &&
                (nextPosToLoad < total)) ? Integer.valueOf(nextPosToLoad) : null;
        // The previous key is this page's own start offset, which a later prepend uses as the end
        // of its range.
        Integer prevKey = (loadKey <= 0 || mediaFiles.isEmpty()) ? null : Integer.valueOf(loadKey);

        // Items before the page equal loadKey and items after are the rest of total, clamped at 0.
        int rightItems = Math.max(0, total - nextPosToLoad);
        return new LoadResult.Page<>(mediaFiles, prevKey, nextKey, loadKey, rightItems);
    }
}
