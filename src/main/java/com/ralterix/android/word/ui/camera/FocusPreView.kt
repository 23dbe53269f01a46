/*
 * Shows the camera preview with a focus ring on top of it. On each finger lift, the ring is
 * centred on the touch point and shown. A posted runnable hides it again one second later. The tap
 * coordinates then go to whatever FocusMenuInterface was last set.
 */
package com.ralterix.android.word.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.Preview
import capture.FocusMenuInterface
import com.whxm.officewords.R

/** The camera's picture (its frames go to [provider]); a tap shows the focus ring there and is handed on. */
class FocusPreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val provider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
    private var listener: FocusMenuInterface? = null
    /**
     * The ring starts hidden. init adds it as a square of camera_focus_size pixels.
     */
    private val focusRing = View(context).apply {
        setBackgroundResource(R.drawable.bg_focus_ring)
        visibility = View.GONE
    }

    init {
        val size = resources.getDimensionPixelSize(R.dimen.camera_focus_size)
        addView(focusRing, LayoutParams(size, size))
    }

    fun setFocusMenuInterface(focusMenuInterface: FocusMenuInterface) {
        listener = focusMenuInterface
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Both offsets are half the ring's layout size, so its centre lands on the touch. For
            // example, a 100 px ring tapped at (300, 400) is placed at (250, 350).
            focusRing.x = event.x - focusRing.layoutParams.width / 2f
            focusRing.y = event.y - focusRing.layoutParams.height / 2f
            focusRing.visibility = View.VISIBLE
            // Dropping the pending hide first restarts the one-second timer. Without it, an
            // earlier tap's runnable could hide a ring placed by a later tap.
            removeCallbacks(hideRing)
            postDelayed(hideRing, 1000L)
            performClick()
            listener?.onFocus(event.x, event.y)
        }
        // Consuming every action, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view, so ACTION_UP arrives here.
        return true
    }

    private val hideRing = Runnable { focusRing.visibility = View.GONE }
}
