/*
 * Coroutine body that collects the files in the directory named by the view model's
 * currentDirectory value whose extension, as FileUtils reports it, is exactly jpg. It reads that
 * value when it runs, not when it is built, and returns a new list. The list is empty when the
 * directory is absent or holds no match.
 */
package app.album;

import com.ralterix.android.word.viewmodel.FileDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fileutil.FileUtils;
import kotlinx.coroutines.CoroutineScope;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class ImageFileScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileDetailViewModel viewModel;

    public ImageFileScanner(FileDetailViewModel fileDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fileDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageFileScanner(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageFileScanner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // The cast fails with ClassCastException if the value is not a String, and new File throws
        // NullPointerException if it is null.
        File file = new File((String) this.viewModel.currentDirectory.getValue());
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            ArrayList imageFiles = null;
            if (files != null) {
                ArrayList filtered = new ArrayList();
                for (File file2 : files) {
                    // The test is an exact list lookup, so a file passes only if getExtension
                    // returns exactly jpg.
                    List extensions = CollectionsKt.listOf("jpg");
                    Intrinsics.checkNotNull(file2);
                    if (extensions.contains(FileUtils.getExtension(file2))) {
                        filtered.add(file2);
                    }
                }
                imageFiles = filtered;
            }
            // imageFiles stays null only when listFiles returned null, and then nothing is added.
            if (imageFiles != null && !imageFiles.isEmpty()) {
                arrayList.addAll(imageFiles);
            }
        }
        return arrayList;
    }
}
