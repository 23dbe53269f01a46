/*
 * Inflates the top-menu layout into itself and builds the binding by hand from the inflated root.
 * The back and settings clicks call whatever listener is set when the tap happens, so setting it
 * after construction still works. The flash view is only exposed through the binding for the
 * screen to wire.
 */
package com.ralterix.android.word.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import capture.TopMenuInterface
import com.ralterix.android.word.databinding.LayoutTopMenuBinding
import com.whxm.officewords.R

/** The camera screen's top menu: back, the flash switch (the screen handles it), the title and the settings arrow. */
class TopMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField val binding: LayoutTopMenuBinding

    /** Gets back and settings; null until the screen sets it. */
    var listener: TopMenuInterface? = null

    private val titleView: TextView

    init {
        // With attachToRoot false, inflate returns the ConstraintLayout itself, which the cast
        // needs. With true it would return this FrameLayout, and the cast would fail.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_top_menu, this, false) as ConstraintLayout
        addView(root)
        binding = LayoutTopMenuBinding(root, root.findViewById(R.id.iv_top_back), root.findViewById(R.id.iv_flash), root.findViewById(R.id.iv_arrow))
        titleView = root.findViewById(R.id.tv_top_title)
        // A tap while listener is null does nothing. The lambda reads the field at click time, not
        // at wiring time.
        root.findViewById<ImageView>(R.id.iv_top_back).setOnClickListener { listener?.onBackClick() }
        root.findViewById<ImageView>(R.id.iv_arrow).setOnClickListener { listener?.onSettingClick() }
    }

    fun setTopMenuInterface(topMenuInterface: TopMenuInterface) {
        listener = topMenuInterface
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
