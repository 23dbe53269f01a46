// Stand-in for CameraX (androidx.camera, not served): the camera registry; only the completer step the app's dispatch hub calls.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraRepository {
    /** Completes the release at once (the stand-in holds no cameras) and returns the debug tag. */
    public static Object a(CameraRepository repository, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "CameraRepository-deinit";
    }
}
