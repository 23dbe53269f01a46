package com.ralterix.android.word.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of the main tab bar's middle tabs. */
class ScrollLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)
