// Stand-in for CameraX (androidx.camera, not served): what a camera reports about itself.
package androidx.camera.core;

public interface CameraInfo {
    ExposureState getExposureState();
}
