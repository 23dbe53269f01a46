// Stand-in for CameraX (androidx.camera, not served): a bound camera, read for its exposure range and controls.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
