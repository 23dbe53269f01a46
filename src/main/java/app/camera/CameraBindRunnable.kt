package app.camera

import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import app.flash.FlashController
import com.google.common.util.concurrent.ListenableFuture

/**
 * The capture screen's camera start, run once the provider future is done: kind 2 binds the
 * preview (to [surfaceProvider]) and the still capture to [activity] through [controller].
 */
class CameraBindRunnable(
    private val controller: FlashController,
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val activity: FragmentActivity,
    private val surfaceProvider: Preview.SurfaceProvider,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> controller.bindCamera(activity, future.get(), surfaceProvider)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
