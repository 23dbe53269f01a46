package com.ralterix.android.word.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A bar at the top or bottom edge of the camera screen that holds its menu. */
class AutoTranslateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
