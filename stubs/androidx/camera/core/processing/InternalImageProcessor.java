// Stand-in for CameraX (androidx.camera, not served): the image post-processing step; only what the app's dispatch hub calls.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class InternalImageProcessor {
    /** The stand-in does no processing: it completes with no response. */
    public static void a(InternalImageProcessor processor, ImageProcessor.Request request, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
    }
}
