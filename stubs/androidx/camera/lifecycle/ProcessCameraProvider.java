// Stand-in for CameraX (androidx.camera, not served): the app-wide camera provider, ready at once. The
// device's one (back) camera takes exposure compensation indexes -2..2 and sends no frames.
package androidx.camera.lifecycle;

import android.content.Context;
import android.util.Range;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExposureState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {}

    /** A future that is already complete with the one provider. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** The camera, bound for the use cases. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return new DeviceCamera();
    }

    /** The stand-in keeps no binding, so there is nothing to release. */
    public void unbindAll() {}

    private static final class DeviceCamera implements Camera, CameraInfo, CameraControl, ExposureState {
        private int exposureIndex;

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ExposureState getExposureState() {
            return this;
        }

        @Override
        public Range<Integer> getExposureCompensationRange() {
            return new Range<>(-2, 2);
        }

        @Override
        public void setExposureCompensationIndex(int index) {
            exposureIndex = index;
        }
    }
}
