package app.fragment.handlers

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.ViewGroup
import app.dispatch.SwitchDispatcher
import com.ralterix.android.word.ui.fragment.TabMineFragment
import fileutil.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The contact dialog's "保存到相册" (MineClickHandler kind 3): the contact card, as the dialog shows
 * it, is saved as an image into the phone's pictures and handed to the gallery. SwitchDispatcher
 * case 16 then closes the dialog with "保存成功", or keeps it open with "保存失败".
 */
suspend fun DeleteAccountJob(fragment: TabMineFragment, dialog: Dialog) {
    val context = fragment.requireContext().applicationContext
    val saved = runCatching {
        val card = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { card.draw(it) }
        withContext(Dispatchers.IO) {
            val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(pictures, "contact_${System.currentTimeMillis()}.png")
            FileUtils.saveBitmap(bitmap, file).also { if (it) FileUtils.scanFile(context, file.path) }
        }
    }.getOrDefault(false)
    SwitchDispatcher(16, dialog, fragment)(saved)
}
