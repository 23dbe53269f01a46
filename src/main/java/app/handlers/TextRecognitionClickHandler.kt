package app.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.util.MiscUtils
import com.ralterix.android.word.ui.camera.CameraActivity
import com.ralterix.android.word.ui.file.TextRecognitionDetailActivity

/**
 * The recognised text screen's buttons, by kind: 0 back, 1 copy the (edited) text to the
 * clipboard, 2 recognise again: the camera in text mode (scan_type_key 1), this screen closed.
 */
class TextRecognitionClickHandler(private val activity: TextRecognitionDetailActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", activity.binding.etText.text.toString()))
                MiscUtils.showToast(activity, "复制成功")
            }
            2 -> {
                activity.startActivity(Intent(activity, CameraActivity::class.java).putExtra("scan_type_key", 1))
                activity.finish()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
