package com.ralterix.android.word.views

import android.content.Context
import android.util.AttributeSet
import com.qmuiteam.qmui.widget.webview.QMUIWebView

/** The in-app browser's web view. */
class SimpleWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : QMUIWebView(context, attrs, defStyleAttr)
