package app.flash

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import capture.CaptureListener
import java.util.concurrent.ExecutorService

/**
 * The capture screen's camera (CameraX): the provider and the bound camera, the executor the shots
 * are taken on, the flash mode (ImageCapture's: 0 auto, 1 on, 2 off) and the exposure index last set. One
 * for the app (Koin hands in the app context).
 */
class FlashController(context: Context) {
    /** Gets each shot as a bitmap, on [cameraExecutor]. */
    @JvmField var captureListener: CaptureListener? = null

    lateinit var cameraExecutor: ExecutorService
    lateinit var camera: Camera
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    @JvmField var exposureIndex = 0
    var flashMode = ImageCapture.FLASH_MODE_OFF
    private var imageCapture: ImageCapture? = null

    /** Binds the preview (to [surfaceProvider]) and the still capture of the back camera to [owner]. */
    fun bindCamera(owner: LifecycleOwner, provider: ProcessCameraProvider, surfaceProvider: Preview.SurfaceProvider) {
        cameraProvider = provider
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(surfaceProvider)
        val capture = ImageCapture.Builder().setFlashMode(flashMode).build()
        imageCapture = capture
        provider.unbindAll()
        camera = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
        exposureIndex = 0
    }

    /** The screen's flash mode goes to the still capture (if the camera is bound yet). */
    fun applyFlashMode(activity: Activity) {
        imageCapture?.flashMode = flashMode
    }

    /** Takes a shot; [captureListener] gets it. */
    fun takePicture() {
        val capture = imageCapture ?: return
        capture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val bitmap: Bitmap = image.toBitmap()
                image.close()
                captureListener?.onCaptured(bitmap)
            }
        })
    }
}
