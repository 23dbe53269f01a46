package handlers

import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.album.SaveBitmapCoroutine
import app.dialogs.LoadingImportDialog
import app.util.MiscUtils
import com.ralterix.android.word.ui.file.LongImageDetailActivity
import fileutil.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * LongImageDetailActivity's buttons, by kind: 0 back, 1 saves the long image to the gallery (a new
 * JPEG in the public Pictures folder, media-scanned), then tells whether it was saved.
 */
class LongImageDetailClickListener(private val activity: LongImageDetailActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                activity.loadingDialog = LoadingImportDialog(activity, null).also { it.show() }
                activity.lifecycleScope.launch {
                    val saved = withContext(Dispatchers.IO) { save() }
                    activity.loadingDialog?.dismiss()
                    activity.loadingDialog = null
                    if (saved) MiscUtils.showSuccess(activity, "保存成功") else MiscUtils.showError(activity, "保存失败")
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    /** The saved copy's path goes to the media store; false when the image can't be read or written. */
    private suspend fun CoroutineScope.save(): Boolean {
        val bitmap = BitmapFactory.decodeFile(activity.imagePath) ?: return false
        var savedPath: String? = null
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        @Suppress("UNCHECKED_CAST")
        (SaveBitmapCoroutine(pictures, bitmap, { path: Any? -> savedPath = path as String }, null) as suspend CoroutineScope.() -> Unit)(this)
        bitmap.recycle()
        savedPath?.let { FileUtils.scanFile(activity, it) }
        return savedPath != null
    }
}
