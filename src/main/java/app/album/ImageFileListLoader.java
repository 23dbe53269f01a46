/*
 * Coroutine body that lists every entry of the view model's current directory, files and
 * subdirectories alike, and returns them in a new list. invoke builds a fresh instance bound to
 * the same view model and runs it to the end at once, since the body never suspends.
 */
package app.album;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CommonUtils;

import com.ralterix.android.word.viewmodel.ImageProcessViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class ImageFileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageProcessViewModel viewModel;

    public ImageFileListLoader(ImageProcessViewModel imageProcessViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = imageProcessViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageFileListLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageFileListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failure, before any disk access.
        CommonUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        File file = new File(this.viewModel.currentDirectory);
        // A missing path, a plain file, an empty directory or a listFiles result of null all give
        // an empty list, not an error.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                CollectionsKt.addAll(arrayList, files);
            }
        }
        return arrayList;
    }
}
