package browser

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralterix.android.word.ui.SimpleBrowserActivity

/**
 * The in-app browser's WebChromeClient (kind 3, the only one built): the load progress moves the
 * progress bar, and a page opened without a title gives the top bar its own.
 */
class BrowserChromeClient(
    private val activity: SimpleBrowserActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        SimpleBrowserActivity.sendProgressMessage(activity, newProgress, 100, 0)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        if (activity.pageTitle.isNullOrEmpty()) activity.setTopBarTitle(title)
    }
}
