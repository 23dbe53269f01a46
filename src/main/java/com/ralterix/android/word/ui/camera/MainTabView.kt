package com.ralterix.android.word.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The camera screen's tab strip above the shutter: holds the single / several shots switch. */
class MainTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
