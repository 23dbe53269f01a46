// Stand-in for CameraX (androidx.camera, not served): the preview use case; the stand-in camera sends no frames, so a preview shows nothing.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {}

    /** Where the preview's frames would go. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Where the preview frames go (the stand-in camera sends none). */
    public interface SurfaceProvider {}

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
