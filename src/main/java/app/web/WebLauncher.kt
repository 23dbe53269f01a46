package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralterix.android.word.ui.SimpleBrowserActivity

/** Opens a web page (the agreements and lists) in the in-app browser. */
object WebLauncher {
    @JvmStatic
    fun openWebPage(context: Context, url: String, title: String) {
        val intent = Intent(context, SimpleBrowserActivity::class.java).putExtra("url", url).putExtra("title", title)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
