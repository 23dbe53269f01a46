// Stand-in for CameraX (androidx.camera, not served): the audio recording source; only the steps the app's dispatch hubs call.
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class AudioSource {
    /** Completes at once (the stand-in records nothing) and returns the debug tag. */
    public static Object c(AudioSource source, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "AudioSource-release";
    }

    /** Sets the callback: nothing to do, the stand-in never reports audio events. */
    public static void j(AudioSource source, Executor executor, AudioSourceCallback callback) {}

    public interface AudioSourceCallback {}
}
