/*
 * Click handler for the tool tiles on NewTabHomeFragment, chosen by type. Types 0, 1, 9 and any
 * other value open a screen straight away. Types 2 to 8 first require checkLogin to pass, and then
 * the needed permission. If the permission is missing, the handler records the intended action on
 * the fragment's pending fields before it requests the permission. If login fails, nothing happens
 * here.
 */
package app.fragment.handlers

import android.content.Intent
import android.view.View
import app.dialog.PermissionChecker
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.word.ui.camera.AlbumActivity
import com.ralterix.android.word.ui.file.PdfConvertActivity
import com.ralterix.android.word.ui.fragment.NewTabHomeFragment
import com.ralterix.android.word.ui.tools.BmiActivity
import com.ralterix.android.word.ui.tools.MemoActivity
import com.ralterix.android.word.ui.tools.UnitConversionActivity

/**
 * NewTabHome点击监听器
 */
class NewTabHomeClickListener(
    private val fragment: NewTabHomeFragment,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The pending fields are always written before the request call, so they are already set
        // whenever the permission result comes back.
        when (type) {
            0 -> fragment.startActivity(Intent(fragment.activity, BmiActivity::class.java))
            1 -> fragment.startActivity(Intent(fragment.activity, MemoActivity::class.java))
            // Type 2 needs the camera permission. pendingAction 0 records that camera mode 0 was
            // wanted.
            2 -> {
                if (fragment.getUserInfoViewModel().checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasCameraPermission(fragment.requireContext())) {
                        fragment.pendingAction = 0
                        fragment.requestCameraPermission()
                    } else {
                        fragment.openCamera(0)
                    }
                }
            }
            // Type 3 needs the storage permission. pendingAction 1 stands for the album screen.
            3 -> {
                if (fragment.getUserInfoViewModel().checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                        fragment.pendingAction = 1
                        fragment.requestStoragePermission()
                    } else {
                        fragment.startActivity(Intent(fragment.activity, AlbumActivity::class.java))
                    }
                }
            }
            // Type 4 is the same as type 2 but uses camera mode 1, recorded as pendingAction 2.
            4 -> {
                if (fragment.getUserInfoViewModel().checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasCameraPermission(fragment.requireContext())) {
                        fragment.pendingAction = 2
                        fragment.requestCameraPermission()
                    } else {
                        fragment.openCamera(1)
                    }
                }
            }
            // Types 5 to 8 share pendingAction 3 and differ only in convert type, which is 8 minus
            // type. Type 5 gives 3 ("转长图"), 6 gives 2, 7 gives 1 and 8 gives 0.
            5 -> {
                if (fragment.getUserInfoViewModel().checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                        fragment.pendingAction = 3
                        // pendingFlag and pendingConvertType are set only for the conversion
                        // types. This lets pendingAction 3 carry which conversion was asked for.
                        fragment.pendingFlag = true
                        fragment.pendingConvertType = 3
                        fragment.requestStoragePermission()
                    } else {
                        // The title and convert_type_key here must match the pendingConvertType
                        // stored in the branch above.
                        val i = Intent(fragment.activity, PdfConvertActivity::class.java)
                        i.putExtra("title", "转长图")
                        i.putExtra("convert_type_key", 3)
                        fragment.startActivity(i)
                    }
                }
            }
            // Type 6 is the "转Excel" conversion, with convert type 2.
            6 -> {
                if (fragment.getUserInfoViewModel().checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                        fragment.pendingAction = 3
                        fragment.pendingFlag = true
                        fragment.pendingConvertType = 2
                        fragment.requestStoragePermission()
                    } else {
                        val i = Intent(fragment.activity, PdfConvertActivity::class.java)
                        i.putExtra("title", "转Excel")
                        i.putExtra("convert_type_key", 2)
                        fragment.startActivity(i)
                    }
                }
            }
            // Type 7 is the "转PPT" conversion, with convert type 1.
            7 -> {
                if (fragment.getUserInfoViewModel().checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                        fragment.pendingAction = 3
                        fragment.pendingFlag = true
                        fragment.pendingConvertType = 1
                        fragment.requestStoragePermission()
                    } else {
                        val i = Intent(fragment.activity, PdfConvertActivity::class.java)
                        i.putExtra("title", "转PPT")
                        i.putExtra("convert_type_key", 1)
                        fragment.startActivity(i)
                    }
                }
            }
            // Type 8 is the "转Word" conversion, with convert type 0.
            8 -> {
                if (fragment.getUserInfoViewModel().checkLogin(fragment.requireContext())) {
                    if (!PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                        fragment.pendingAction = 3
                        fragment.pendingFlag = true
                        fragment.pendingConvertType = 0
                        fragment.requestStoragePermission()
                    } else {
                        val i = Intent(fragment.activity, PdfConvertActivity::class.java)
                        i.putExtra("title", "转Word")
                        i.putExtra("convert_type_key", 0)
                        fragment.startActivity(i)
                    }
                }
            }
            // Type 9 opens unit conversion. Every other value, including negatives, opens the
            // duration calculator through its starter with arguments null, true and 1.
            9 -> fragment.startActivity(Intent(fragment.activity, UnitConversionActivity::class.java))
            else -> DurationCalculationActivity.starter.startActivity(
                fragment.requireContext(), null, true, 1
            )
        }
    }
}
