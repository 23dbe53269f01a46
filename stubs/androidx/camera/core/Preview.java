// Stand-in for CameraX (androidx.camera, not served): the preview use case; the app only names its surface provider.
package androidx.camera.core;

public final class Preview {
    private Preview() {}

    /** Where the preview frames go (the stand-in camera sends none). */
    public interface SurfaceProvider {}
}
