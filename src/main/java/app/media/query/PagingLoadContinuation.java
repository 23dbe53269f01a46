/*
 * Coroutine body for one page load of a MediaPagingSource. It reads the source's current total
 * count, calls the static loadPage with the load params and that count, and turns any Exception
 * into a LoadResult.Error. create copies source and params into a new instance bound to a new
 * continuation, and invoke runs that instance at once.
 */
package app.media.query;

import androidx.paging.PagingSource;

import com.ralterix.android.filemanager.paging.MediaPagingSource;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.CommonUtils;

public final class PagingLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPagingSource source;
    public final PagingSource.LoadParams params;

    public PagingLoadContinuation(MediaPagingSource mediaPagingSource, PagingSource.LoadParams loadParams, Continuation continuation) {
        super(2, continuation);
        this.source = mediaPagingSource;
        this.params = loadParams;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PagingLoadContinuation(this.source, this.params, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend with Unit as the resume value.
        return ((PagingLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        MediaPagingSource mediaPagingSource = this.source;
        // The count is read once before loading, so loadPage works with that single value.
        int totalCount = mediaPagingSource.totalCount.get();
        try {
            return MediaPagingSource.loadPage(mediaPagingSource, this.params, totalCount);
        } catch (Exception e2) {
            return new PagingSource.LoadResult.Error<>(e2);
        }
    }
}
