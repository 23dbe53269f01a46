/*
 * A bottom bar for the camera, inflated from layout_bottom_menu into this FrameLayout. Taps on
 * album, shutter and done are forwarded to a single BottomMenuInterface, and taps made before
 * setBottomMenuInterface is called are dropped by the null check. The done label shows how many
 * shot paths were kept and is hidden when there are none.
 */
package com.ralterix.android.word.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import capture.BottomMenuInterface
import com.whxm.officewords.R

/** The camera screen's bottom menu: album, shutter, and "done" with the number of shots kept. */
class BottomMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: BottomMenuInterface? = null
    private val shutter: View
    private val done: TextView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_bottom_menu, this, true)
        shutter = root.findViewById(R.id.iv_shutter)
        done = root.findViewById(R.id.tv_done)
        root.findViewById<View>(R.id.iv_album).setOnClickListener { listener?.onAlbumClick() }
        shutter.setOnClickListener { listener?.onShutterClick() }
        done.setOnClickListener { listener?.onDoneClick() }
        reset()
    }

    fun setBottomMenuInterface(bottomMenuInterface: BottomMenuInterface) {
        listener = bottomMenuInterface
    }

    /** No shots kept: "done" is hidden. */
    fun reset() = showShots(emptyList())

    fun showShots(paths: List<String>) {
        // For two paths, camera_done is formatted with 2 and the label is shown. An empty list
        // still sets the text but hides the view.
        done.text = context.getString(R.string.camera_done, paths.size)
        done.visibility = if (paths.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setShutterEnabled(enabled: Boolean) {
        shutter.isEnabled = enabled
        // A disabled shutter ignores taps and is also dimmed to half opacity, so the state can be
        // seen.
        shutter.alpha = if (enabled) 1f else 0.5f
    }
}
