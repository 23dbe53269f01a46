/*
 * Coroutine body that copies a list of image files into the shared Pictures directory and reports
 * one overall success flag through the callback. Each file is decoded to a bitmap, re-encoded by
 * FileUtils.saveBitmap under its original name, and then passed to FileUtils.scanFile with the
 * context. Files are processed in list order, so files before a failure stay copied.
 */
package app.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import fileutil.FileUtils;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.ralterix.android.word.viewmodel.FileDetailViewModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaveImagesToGallery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final List files;
    public final Context context;
    public final FileDetailViewModel viewModel;

    public SaveImagesToGallery(List list, FileDetailViewModel fileDetailViewModel, Context context, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.files = list;
        this.viewModel = fileDetailViewModel;
        this.context = context;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImagesToGallery(this.files, this.viewModel, this.context, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveImagesToGallery saveImagesToGallery = (SaveImagesToGallery) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveImagesToGallery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        // Copies each file into public Pictures under its own name and media-scans it. The
        // callback gets true only if each file decoded and no copy threw. An empty list reports true.
        boolean z = true;
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // Decoding happens outside the try. decodeFile returns null instead of throwing for an
            // unreadable file, and that null is caught below.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            Context context = this.context;
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // getClass throws NullPointerException here, outside the try, if viewModel is null, so
            // that case escapes instead of reporting false.
            this.viewModel.getClass();
            try {
                // A file that doesn't decode as an image fails here, as a failed copy does.
                Intrinsics.checkNotNull(bitmap);
                File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
                // Only an exception marks failure. A false return from saveBitmap leaves z true,
                // and the path is still scanned.
                FileUtils.saveBitmap(bitmap, file2);
                String path = file2.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                FileUtils.scanFile(context, path);
            } catch (Exception unused) {
                // stop at the first failure and report it
                z = false;
                break;
            }
        }
        // For example, with three files where the second does not decode, the first is copied, the
        // third is never tried, and the callback gets false.
        this.callback.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
