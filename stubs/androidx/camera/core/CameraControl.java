// Stand-in for CameraX (androidx.camera, not served): the settings a camera takes while bound.
package androidx.camera.core;

public interface CameraControl {
    void setExposureCompensationIndex(int index);
}
