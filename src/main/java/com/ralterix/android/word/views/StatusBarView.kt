package com.ralterix.android.word.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/** A bar as tall as the status bar, at the top of screens drawn under it. */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), QMUIStatusBarHelper.getStatusbarHeight(context))
    }
}
