// Stand-in for CameraX (androidx.camera, not served): a camera's exposure compensation settings.
package androidx.camera.core;

import android.util.Range;

public interface ExposureState {
    /** The lowest and highest exposure compensation index the camera accepts. */
    Range<Integer> getExposureCompensationRange();
}
