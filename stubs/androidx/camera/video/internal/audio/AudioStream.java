// Stand-in for CameraX (androidx.camera, not served): an audio input stream; the app only names its callback type.
package androidx.camera.video.internal.audio;

public interface AudioStream {
    interface AudioStreamCallback {}
}
