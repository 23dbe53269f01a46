package app.ui

import app.util.MiscUtils
import com.ralterix.android.word.ui.MainActivity

/** Lambda: runs the callback and shows a toast when the result code is 200 */
class SupportResultCallback(private val callback: () -> Unit, private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == 200) {
            // The callback runs before the toast; non-200 codes skip both.
            callback()
            MiscUtils.showToast(activity, "支持成功")
        }
    }
}
