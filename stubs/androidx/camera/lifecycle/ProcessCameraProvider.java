// Stand-in for CameraX (androidx.camera, not served): the app-wide camera provider, ready at once, with no camera bound to anything.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {}

    /** A future that is already complete with the one provider. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Nothing is bound, so there is nothing to release. */
    public void unbindAll() {}
}
