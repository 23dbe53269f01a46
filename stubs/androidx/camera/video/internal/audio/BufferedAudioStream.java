// Stand-in for CameraX (androidx.camera, not served): a buffered audio stream; only the step the app's dispatch hub calls.
package androidx.camera.video.internal.audio;

import java.util.concurrent.Executor;

public final class BufferedAudioStream {
    /** Sets the callback: nothing to do, the stand-in stream never reports. */
    public static void c(BufferedAudioStream stream, AudioStream.AudioStreamCallback callback, Executor executor) {}
}
