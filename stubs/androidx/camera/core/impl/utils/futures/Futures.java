// Stand-in for CameraX (androidx.camera, not served): future helpers; only the completer step the app's dispatch hub calls.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Futures {
    private Futures() {}

    /** Completes with no value and returns the debug tag; the source future is not read. */
    public static Object a(Object source, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "Futures-propagate";
    }
}
