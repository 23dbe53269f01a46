package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ProgressBar
import androidx.core.animation.doOnEnd

/**
 * The in-app browser's progress bar (SimpleBrowserActivity.sendProgressMessage): a message's what
 * is the percent to reach, arg1 the animation's duration and arg2 its delay, in ms. The bar shows
 * while the page loads and goes once it has reached 100.
 */
class ProgressHandler(private val progressBar: ProgressBar) : Handler(Looper.getMainLooper()) {
    private var animator: Animator? = null

    override fun handleMessage(msg: Message) {
        animator?.cancel()
        progressBar.visibility = View.VISIBLE
        val percent = msg.what
        animator = ObjectAnimator.ofInt(progressBar, "progress", percent).apply {
            duration = msg.arg1.toLong()
            startDelay = msg.arg2.toLong()
            if (percent >= 100) doOnEnd {
                progressBar.visibility = View.GONE
                progressBar.progress = 0
            }
            start()
        }
    }
}
