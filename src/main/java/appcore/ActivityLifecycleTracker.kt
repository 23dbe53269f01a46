package appcore

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * The activity tracker that initApplication registers on the Application: it keeps the living
 * activities, the most recently created or resumed one last.
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    val activities = LinkedList<Activity>()

    /** The process's ActivityThread (android.app.ActivityThread.currentActivityThread()), or null. */
    fun currentThread(): Any? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
    } catch (e: Exception) {
        null
    }

    private fun moveToTop(activity: Activity) {
        activities.remove(activity)
        activities.addLast(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = moveToTop(activity)

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) = moveToTop(activity)

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
