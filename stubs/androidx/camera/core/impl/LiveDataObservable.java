// Stand-in for CameraX (androidx.camera, not served): an observable value; only the completer step the app's dispatch hub calls.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class LiveDataObservable {
    /** Completes with no value (the stand-in holds none) and returns the debug tag. */
    public static Object d(LiveDataObservable observable, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "LiveDataObservable-fetchData";
    }
}
