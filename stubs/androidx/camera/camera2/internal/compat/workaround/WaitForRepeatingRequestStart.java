// Stand-in for CameraX (androidx.camera, not served): a capture workaround; only the completer step the app's dispatch hub calls.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class WaitForRepeatingRequestStart {
    /** Completes at once (the stand-in camera has no repeating request to wait for) and returns the debug tag. */
    public static Object a(WaitForRepeatingRequestStart workaround, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "WaitForRepeatingRequestStart";
    }
}
