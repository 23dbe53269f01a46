// Stand-in for CameraX (androidx.camera, not served): camera vendor extensions; only the completer step the app's dispatch hub calls.
package androidx.camera.extensions;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExtensionsManager {
    /** Completes at once (the stand-in has no extensions to set up) and returns the debug tag. */
    public static Object b(ExtensionsManager manager, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "ExtensionsManager-init";
    }
}
