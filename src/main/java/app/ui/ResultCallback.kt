/*
 * Turns a result code of 200 into a trial claim launched in the activity's lifecycleScope, so the
 * claim is cancelled with the activity; any other code does nothing.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ralterix.android.word.ui.MainActivity
import kotlinx.coroutines.launch

/** Lambda: claims the trial when the result code is 200 */
class ResultCallback(private val activity: MainActivity, private val callback: () -> Unit) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == 200) {
            activity.lifecycleScope.launch {
                TrialClaim(activity, callback).claim()
            }
        }
    }
}
