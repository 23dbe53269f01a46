/*
 * Coroutine body that opens the system share chooser for one file, or shows a tip dialog when the
 * success flag is false. The file is sent as a content URI from the app's FileProvider with the
 * MIME type the caller supplies.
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
import app.util.MiscUtils;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class ShareFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final String mimeType;
    public final String path;
    public final boolean success;

    public ShareFileAction(boolean z, FragmentActivity fragmentActivity, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.success = z;
        this.activity = fragmentActivity;
        this.path = str;
        this.mimeType = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareFileAction(this.success, this.activity, this.path, this.mimeType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareFileAction shareFileAction = (ShareFileAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        boolean z = this.success;
        FragmentActivity fragmentActivity = this.activity;
        if (z) {
            // The authority is the package name plus .fileProvider. getUriForFile throws
            // IllegalArgumentException if the path lies outside the provider's configured roots.
            Uri uriForFile = FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getPackageName() + ".fileProvider", new File(this.path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // setFlags replaces any existing flags. Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so
            // the target app can read the URI.
            intent.setFlags(1);
            intent.setDataAndType(uriForFile, this.mimeType);
            // The URI goes both in the data field and in EXTRA_STREAM, which is where SEND
            // receivers look for the attachment.
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            // startActivity is not wrapped in a try, so any exception it throws propagates out of
            // invokeSuspend.
            fragmentActivity.startActivity(Intent.createChooser(intent, "分享到..."));
        } else {
            MiscUtils.showTipDialog(fragmentActivity, "文件已丢失", null, 14);
        }
        return Unit.INSTANCE;
    }
}
