/*
 * Handles home tab clicks by kind. Kinds 0 and 1 go through EventTracker.requestPermission with
 * code 10 and a TabHomeAction of kind 1 or 2. Every other kind opens the camera after a login
 * check and a camera permission check.
 */
package app.fragment.handlers

import android.view.View
import ads.load.EventTracker
import app.dialog.PermissionChecker
import com.ralterix.android.word.ui.fragment.TabHomeFragment

class TabHomeClickHandler(private val fragment: TabHomeFragment, private val kind: Int) : (Any?) -> Unit {
    private fun onClick(v: View) {
        when (kind) {
            0 -> EventTracker.requestPermission(
                10,
                activity = fragment.requireActivity(),
                action = TabHomeAction(fragment, 1),
                failed = null
            )

            1 -> EventTracker.requestPermission(
                10,
                activity = fragment.requireActivity(),
                action = TabHomeAction(fragment, 2),
                failed = null
            )

            else -> {
                if ((fragment.viewModel).checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasCameraPermission(fragment.requireContext())) {
                        // Pending action 3 marks the camera request. If checkLogin returns false,
                        // nothing happens at all.
                        fragment.pendingAction = 3
                        fragment.requestCameraPermission()
                    } else {
                        fragment.openCamera()
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        // Every kind casts here, so any argument that is not a View throws ClassCastException.
        onClick(p1 as View)
    }

}
