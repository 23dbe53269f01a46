/*
 * Wraps a deferred start of the free-ad check: invoking it casts the target host to MainActivity,
 * reads the FreeAdViewModel held in its freeAdViewModel, and launches a FreeAdCheck coroutine for
 * that activity in that view model's scope.
 */
package app.callback

import androidx.lifecycle.viewModelScope
import app.ui.FreeAdCheck
import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.viewmodel.FreeAdViewModel
import kotlinx.coroutines.launch

class FreeAdLaunchTask(val target: FreeAdHost, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Target must be a MainActivity whose freeAdViewModel holds a FreeAdViewModel, or
                // the cast throws.
                val activity = target as MainActivity
                (activity.freeAdViewModel.value as FreeAdViewModel).viewModelScope
                    .launch(block = FreeAdCheck(activity, null))
            }
            else -> {
                // Every kind other than 0 takes the same path as kind 0.
                val activity = target as MainActivity
                (activity.freeAdViewModel.value as FreeAdViewModel).viewModelScope
                    .launch(block = FreeAdCheck(activity, null))
            }
        }
    }
}
