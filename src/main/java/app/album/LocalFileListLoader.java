/*
 * Coroutine body that lists every entry in the directory FileUtils.getDirPath gives for the
 * context and passes the list to the callback instead of returning it. invoke always returns Unit.
 * The callback runs on whatever thread runs this body.
 */
package app.album;

import android.content.Context;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import fileutil.FileUtils;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocalFileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Context context;

    public LocalFileListLoader(Context context, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocalFileListLoader(this.context, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalFileListLoader localFileListLoader = (LocalFileListLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        localFileListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        File file = new File(FileUtils.getDirPath(this.context));
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // A null from listFiles and an empty directory both leave the list empty, and the
            // callback is still called with it.
            if (files != null && files.length != 0) {
                CollectionsKt.addAll(arrayList, files);
            }
        }
        // An exception thrown by the callback propagates out of invokeSuspend.
        this.callback.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
