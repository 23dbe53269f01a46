/*
 * Fetches a bitmap for the insert ad's top image URL through the app-wide image loader; the result
 * may be null.
 */
package app.localad.ui

import android.graphics.Bitmap
import ads.load.AppHolder
import com.pelsavel.android.me.activity.LocalInsertAdActivity

suspend fun preloadTopImage(activity: LocalInsertAdActivity): Bitmap? {
    return AppHolder.imageLoader().loadBitmap(activity, activity.insertBean.topUrl)
}
