// Stand-in for CameraX (androidx.camera, not served): the still-capture use case. The device has no
// camera behind it: each shot is a plain image (one light grey frame, 960 x 1280), handed to the
// callback on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private int flashMode;

    private ImageCapture(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        executor.execute(() -> callback.onCaptureSuccess(new ImageProxy() {
            @Override
            public Bitmap toBitmap() {
                Bitmap bitmap = Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.LTGRAY);
                return bitmap;
            }

            @Override
            public void close() {
            }
        }));
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode);
        }
    }
}
