// Stand-in for CameraX (androidx.camera, not served): an image post-processor; the app only names its request type.
package androidx.camera.core;

public interface ImageProcessor {
    interface Request {}
}
