/*
 * Routes home-fragment clicks and results by kind. Storage or camera permission checks gate the
 * refresh and the two camera actions. Other view kinds go through EventTracker.requestPermission
 * with code 10. Kind 4 reports a deletion outcome, and any remaining kind refreshes the list.
 */
package app.fragment.handlers

import android.view.View
import app.dialog.PermissionChecker
import app.util.MiscUtils
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import ads.load.EventTracker

/**
 * invoke casts its argument by kind. Kinds 0 to 3 need a View (3: the PDF import), kind 4 needs a
 * Boolean, and every other kind ignores it and refreshes.
 */
class HomeClickHandler(private val fragment: WhxmjyHomeFragment, private val kind: Int) : (Any?) -> Unit {

    private fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Without storage permission only the request is made, and refresh does not run in
                // that branch.
                if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                    fragment.requestPermissions()
                } else {
                    fragment.viewModel.refresh()
                }
            }

            1 -> {
                // When checkLogin returns false, nothing else happens for this click.
                if (fragment.userInfoViewModel.checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasCameraPermission(fragment.requireContext())) {
                        // Kinds 1 and 2 both record pending action 3 before asking for the camera,
                        // so that value alone does not tell them apart.
                        fragment.pendingAction = 3
                        fragment.requestCameraPermission()
                    } else {
                        // Kind 1 maps to performAction(0), and kind 2 maps to performAction(1).
                        fragment.performAction(0)
                    }
                }
            }

            2 -> {
                if (fragment.userInfoViewModel.checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasCameraPermission(fragment.requireContext())) {
                        fragment.pendingAction = 3
                        fragment.requestCameraPermission()
                    } else {
                        fragment.performAction(1)
                    }
                }
            }

            else -> EventTracker.requestPermission(
                10,
                activity = fragment.requireActivity(),
                action = WhxmjyHomeAction(fragment, 1),
                failed = null
            )
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2, 3 -> {
                // For these kinds, a null or non-View argument throws ClassCastException.
                onClick(p1 as View)
            }

            4 -> {
                // A null or non-Boolean argument throws here. True shows the success tip and false
                // shows the failure tip.
                if (p1 as Boolean) {
                    MiscUtils.showTextTip(fragment, "删除成功")
                } else {
                    MiscUtils.showTextTip(fragment, "删除失败")
                }
            }

            else -> {
                // The argument is ignored for every kind above 4.
                fragment.viewModel.refresh()
            }
        }
    }
}
