package capture

import android.graphics.Bitmap

/** Gets the camera's shots (FlashController.captureListener). */
interface CaptureListener {
    /** A shot was taken; called on the camera's executor. */
    fun onCaptured(bitmap: Bitmap)
}
