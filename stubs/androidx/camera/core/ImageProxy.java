// Stand-in for CameraX (androidx.camera, not served): a captured image.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    Bitmap toBitmap();

    @Override
    void close();
}
