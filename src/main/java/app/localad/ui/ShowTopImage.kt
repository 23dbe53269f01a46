/*
 * Loads the insert ad's top image on the IO dispatcher within the given scope, waits for it, and
 * passes a non-null bitmap to the image loader for the top view.
 */
package app.localad.ui

import ads.load.AppHolder
import com.pelsavel.android.me.activity.LocalInsertAdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun showTopImage(scope: CoroutineScope, activity: LocalInsertAdActivity) {
    val deferred = scope.async(Dispatchers.IO) {
        preloadTopImage(activity)
    }
    // A load failure is rethrown by awaitAll and only printed here, so the image view is left
    // untouched.
    try {
        val bitmap = awaitAll(deferred).getOrNull(0)

        if (bitmap != null) {
            AppHolder.imageLoader().display(
                bitmap = bitmap,
                imageView = activity.topImageView,
                isGif = activity.insertBean.topUrl?.endsWith(".gif") == true
            )
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
