/*
 * Builds the splash in code: a full-size picture (-1 is MATCH_PARENT) and a wrap-sized (-2) skip
 * label in the top end corner. The picture loads in the screen's lifecycle scope. Only once it is
 * displayed does the listener get onAdShow and the countdown start, so a failed load reports
 * onAdShowFail and runs no countdown.
 */
package app.localad

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.load.AdCodes
import ads.load.AdListener
import ads.load.AdPresenter
import ads.load.AppHolder
import ads.load.LoadedAd
import com.whxm.officewords.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splash.LocalSplashAd

/**
 * Shows an in-house splash ad in [container] (of a LifecycleOwner screen): its picture and a
 * "跳过 N" button counting [SECONDS] down; the ad closes at 0 or on skip, a tap on the picture
 * opens its page. A picture that can't be loaded fails the show.
 */
class LocalSplashAdPresenter(private val container: ViewGroup) : AdPresenter {
    override fun show(ad: LoadedAd, listener: AdListener) {
        // Any other ad kind fails this cast.
        val bean = (ad as LocalSplashAd).splashBean
        val context = container.context
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val skip = TextView(context).apply {
            setBackgroundColor(context.getColor(R.color.ad_screen_dim))
            setTextColor(context.getColor(R.color.white))
            // Dp becomes pixels here: at density 2, 8 dp gives 16 px, so the label gets 32 px at
            // the sides and 16 px above and below.
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(2 * padding, padding, 2 * padding, padding)
        }
        container.removeAllViews()
        container.addView(image, FrameLayout.LayoutParams(-1, -1))
        container.addView(skip, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.TOP).apply {
            val margin = (24 * context.resources.displayMetrics.density).toInt()
            setMargins(margin, margin, margin, margin)
        })
        // Both skip and the countdown's end call close, and this flag lets only the first of them
        // report onAdClose.
        var closed = false
        val close = {
            if (!closed) {
                closed = true
                listener.onAdClose(ad)
            }
        }
        skip.setOnClickListener { close() }
        image.setOnClickListener {
            listener.onAdClicked(ad)
            bean.jump_url?.takeIf { it.isNotBlank() }?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            val bitmap = AppHolder.imageLoader().loadBitmap(context, bean.img1_url)
            if (bitmap == null) {
                listener.onAdShowFail(AdCodes.SHOW_FAILED, "the splash picture can't be loaded")
                return@launch
            }
            AppHolder.imageLoader().display(bitmap, image, bean.img1_url?.endsWith(".gif") == true)
            listener.onAdShow(ad, container.width, container.height)
            // With SECONDS at 5, the label reads 5, 4, 3, 2, 1, a second each, and the ad closes
            // about five seconds after it shows. If the screen's scope is cancelled first, close
            // is not called.
            for (left in SECONDS downTo 1) {
                skip.text = context.getString(R.string.splash_skip, left)
                delay(1000)
            }
            close()
        }
    }

    companion object {
        const val SECONDS = 5
    }
}
