package listener

import android.content.Intent
import android.view.View
import app.dialogs.LoadingImportDialog
import app.util.MiscUtils
import com.ralterix.android.word.ui.camera.CameraActivity
import com.ralterix.android.word.ui.file.ImageProcessActivity
import events.CameraCacheEvent
import org.greenrobot.eventbus.EventBus
import result.ErrorResult

/**
 * The image screen's buttons, by kind: 1 recognise the shown image's text, 2 back, 3 add more
 * (back to the camera, which reloads the images kept so far), 5 delete the shown image, 6 rotate
 * it, 7 confirm: make the Word document of all the images.
 */
class ImageProcessClickListener(private val activity: ImageProcessActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = activity.getViewModel()
        val shown = viewModel.images.value.getOrNull(activity.currentPage)
        when (kind) {
            1 -> shown?.let {
                val dialog = activity.loadingDialog ?: LoadingImportDialog(activity, null).also { d -> activity.loadingDialog = d }
                dialog.show()
                viewModel.recognizeText(it.path) { ok -> activity.loadingDialog?.dismiss(); if (!ok) showError() }
            }
            2 -> activity.onBack()
            3 -> {
                EventBus.getDefault().post(CameraCacheEvent(false, true, 1))
                activity.startActivity(Intent(activity, CameraActivity::class.java)
                    .putExtra("scan_type_key", activity.scanType)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                activity.finish()
            }
            5 -> shown?.let {
                // The last image gone, nothing is left to work on: the screen closes.
                if (viewModel.images.value.size > 1) {
                    viewModel.delete(it)
                } else {
                    it.delete()
                    EventBus.getDefault().post(CameraCacheEvent(false, true, 1))
                    ImageProcessActivity.backDirectly(activity)
                }
            }
            6 -> shown?.let { viewModel.rotate(it) }
            7 -> if (shown == null) {
                MiscUtils.showToast(activity, "请先添加图片")
            } else {
                ImageProcessActivity.processImage(activity, viewModel.currentDirectory) { ok -> if (ok != true) showError() }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    private fun showError() {
        val error = activity.getViewModel().result.value as? ErrorResult
        MiscUtils.showToast(activity, error?.e?.message ?: "处理失败")
    }
}
