/*
 * Timer task that on each tick posts a DispatchRunnable holding the shared counter, timer and text
 * view to the activity's UI thread.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import com.allen.library.shape.ShapeTextView
import com.ralterix.android.word.ui.mine.SettingActivity
import java.util.Timer
import java.util.TimerTask

internal class UiTimerTask(
    activity: SettingActivity,
    private val counter: kotlin.jvm.internal.Ref.IntRef,
    private val timer: Timer,
    private val textView: ShapeTextView,
) : TimerTask() {

    private val activity: FragmentActivity = activity

    override fun run() {
        // run() executes on the Timer's own thread, so view updates must be posted.
        activity.runOnUiThread(
            app.dispatch.DispatchRunnable(15, counter, timer, textView)
        )
    }

    companion object {
        private const val FLAG = 0
    }
}
