package ads.load

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/** The in-house ads' image loading, handed on to Coil. */
class AdImageLoader {
    /** The image at the url as a bitmap, or null when it can't be loaded. */
    suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
        return result.drawable.toBitmap()
    }

    /** Shows a loaded bitmap; a GIF's bitmap is its first frame, shown the same way. */
    fun display(bitmap: Bitmap, imageView: ImageView, isGif: Boolean) {
        imageView.setImageBitmap(bitmap)
    }
}
