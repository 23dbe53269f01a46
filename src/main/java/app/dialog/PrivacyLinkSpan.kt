package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.web.WebLauncher

/** A link in the privacy dialog's text: drawn in color, it opens url in the in-app browser under title. */
class PrivacyLinkSpan(private val url: String, private val color: Int, private val title: String) : ClickableSpan() {
    override fun onClick(widget: View) = WebLauncher.openWebPage(widget.context, url, title)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
