package ads.load

import android.app.Activity
import java.lang.ref.WeakReference

/** The screen an ad is shown on, held weakly: an ad's callbacks only reach a screen that is still there. */
class AdParams(activity: Activity) {
    private val activityRef = WeakReference(activity)

    val screen: String = activity.javaClass.simpleName

    fun isAlive(): Boolean = activityRef.get()?.let { !it.isFinishing && !it.isDestroyed } ?: false
}
