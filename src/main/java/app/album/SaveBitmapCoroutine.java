/*
 * Coroutine body that writes a bitmap into the given directory under a name built from the current
 * time with a .jpg suffix. It reports the new path to onSaved only when FileUtils.saveBitmap
 * returns true, and reports nothing on failure.
 */
package app.album;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import fileutil.FileUtils;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final File file;
    public final Function1 onSaved;

    public SaveBitmapCoroutine(File file, Bitmap bitmap, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
        this.onSaved = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the three fields into a fresh instance, so each run gets its own
        // continuation.
        Bitmap bitmap2 = bitmap;
        Function1 function1 = onSaved;
        return new SaveBitmapCoroutine(file, bitmap2, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBitmapCoroutine saveBitmapCoroutine = (SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveBitmapCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        Calendar calendar = Calendar.getInstance();
        // The pattern SS prints milliseconds padded to at least two digits, so 7 ms gives 07 and
        // 250 ms gives 250, and names can differ in length.
        String date = new SimpleDateFormat("yyyyMMddHHmmssSS").format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(date, "format(...)");
        // The name is joined onto file's path with a separator, so file is treated as the parent
        // directory and is not checked to exist.
        String absolutePath = file.getPath() + File.separator + date + ".jpg";
        File file2 = new File(absolutePath);
        if (FileUtils.saveBitmap(bitmap, file2)) {
            onSaved.invoke(absolutePath);
        }
        return Unit.INSTANCE;
    }
}
