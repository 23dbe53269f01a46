package ads.load

import android.content.Context
import android.content.Intent
import android.net.Uri

/** An ad's jump: opens its target (a web page or an app link) and then runs the given callback. */
class PageNavigator(private val context: Context, private val jumpUrl: String?) {
    fun performWith(callback: () -> Unit) {
        if (!jumpUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        }
        callback()
    }
}
