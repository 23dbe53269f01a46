/*
 * Coroutine body that opens a file in another app through a VIEW intent, or shows a tip dialog
 * when the caller's success flag is false. The file is exposed through the app's FileProvider
 * under the authority formed by the package name plus .fileProvider. The path must therefore lie
 * inside a root that this provider declares, or getUriForFile throws before any dialog appears.
 */
package app.album;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class OpenFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final String path;
    public final boolean success;

    public OpenFileAction(boolean z, FragmentActivity fragmentActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.success = z;
        this.activity = fragmentActivity;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenFileAction(this.success, this.activity, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenFileAction openFileAction = (OpenFileAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        boolean z = this.success;
        FragmentActivity fragmentActivity = this.activity;
        if (z) {
            Uri uriForFile = FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getPackageName() + ".fileProvider", new File(this.path));
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
            Intent intent = new Intent("android.intent.action.VIEW");
            // The MIME type is always application/msword, whatever the file's extension, so only
            // apps that accept that type are offered.
            intent.setDataAndType(uriForFile, "application/msword");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI.
            intent.addFlags(1);
            // startActivity throws ActivityNotFoundException when no app handles the intent. Any
            // exception here shows a tip dialog instead.
            try {
                fragmentActivity.startActivity(intent);
            } catch (Exception unused) {
                MiscUtils.showTipDialog(fragmentActivity, "无法打开该文件类型", null, 14);
            }
        } else {
            // When success is false, the path is never read.
            MiscUtils.showTipDialog(fragmentActivity, "文件已丢失", null, 14);
        }
        return Unit.INSTANCE;
    }
}
