package app.ui

import android.webkit.WebView
import app.util.CommonUtils
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.ralterix.android.word.ui.SimpleBrowserActivity

/**
 * The in-app browser's WebViewClient (a QMUIWebViewClient, as its QMUIWebView requires; no safe-area
 * insets, as the container was given none): pages open in the browser itself, and the loading view
 * that loadIntentData shows goes once a page has loaded.
 */
class BrowserWebViewClient(private val activity: SimpleBrowserActivity) : QMUIWebViewClient(false, true) {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        SimpleBrowserActivity.sendProgressMessage(activity, 100, 200, 0)
        CommonUtils.setGone(activity.binding.loadingView)
    }
}
