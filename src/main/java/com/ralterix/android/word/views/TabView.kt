package com.ralterix.android.word.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One tab of the main tab bar: its icon above its title. */
class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)
