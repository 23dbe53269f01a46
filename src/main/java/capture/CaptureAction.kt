package capture

import android.content.Intent
import android.view.View
import app.util.MiscUtils
import com.ralterix.android.word.event.CameraModeEvent
import com.ralterix.android.word.ui.camera.CaptureFragment
import com.ralterix.android.word.ui.file.ImageProcessActivity
import org.greenrobot.eventbus.EventBus

/**
 * The capture screen's callbacks, by kind: 0 the kept shots read again (their paths), 1 the kept
 * shots read for "done" (whether there are any), 2 a shot saved (its path: in single mode it goes
 * on to the image screen at once, in multiple mode it is kept), 4 / 5 the single / multiple tab.
 */
class CaptureAction(private val fragment: CaptureFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> showShots(value as List<String>)
            1 -> if (value == true) handOn() else MiscUtils.showToast(fragment.requireActivity(), "请先拍照")
            2 -> fragment.activity?.runOnUiThread {
                if (fragment.captureMode == "single") {
                    handOn()
                } else {
                    showShots(fragment.cachedItems.filterIsInstance<String>() + (value as String))
                }
            }
            4 -> EventBus.getDefault().post(CameraModeEvent("single"))
            5 -> EventBus.getDefault().post(CameraModeEvent("multiple"))
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    private fun showShots(paths: List<String>) {
        fragment.cachedItems.clear()
        fragment.cachedItems.addAll(paths)
        fragment.binding?.bottomMenu?.showShots(paths)
    }

    /** The kept shots go to the image screen, in this screen's scan type (1 text, else Word). */
    private fun handOn() {
        val activity = fragment.activity ?: return
        activity.startActivity(Intent(activity, ImageProcessActivity::class.java).putExtra("scan_type_key", fragment.mode))
    }
}
