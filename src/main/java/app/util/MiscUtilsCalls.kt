package app.util

import android.content.ComponentCallbacks
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * The functions of MiscUtils.kt, and the tips built on its showTipDialog, as members of
 * `MiscUtils`, the name the Kotlin and Java callers write. The Java callers pass a
 * default-argument mask as the last argument of the tips (e.g. `showToast(this, msg, null, 14)`);
 * it changes nothing.
 */
object MiscUtils {
    @JvmStatic
    fun <T> createLazyByMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> createUnsafeLazy(initializer: () -> T) = app.util.createUnsafeLazy(initializer)

    @JvmStatic
    fun roundToInt(value: Double): Int = app.util.roundToInt(value)

    @JvmStatic
    fun getBatteryInfo(context: Context) = app.util.getBatteryInfo(context)

    @JvmStatic
    fun getKoinScope(component: ComponentCallbacks) = component.getKoinScope()

    /** A short text tip without icon. */
    @JvmStatic
    @JvmOverloads
    fun showToast(activity: FragmentActivity, msg: String?, endListener: (() -> Unit)? = null, mask: Int = 0) =
        activity.showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_NOTHING, 1500L, endListener)

    @JvmStatic
    @JvmOverloads
    fun showTipDialog(activity: FragmentActivity, msg: String?, endListener: (() -> Unit)? = null, mask: Int = 0) =
        activity.showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_NOTHING, 1500L, endListener)

    @JvmStatic
    @JvmOverloads
    fun showError(activity: FragmentActivity, msg: String?, endListener: (() -> Unit)? = null) =
        activity.showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, 1500L, endListener)

    @JvmStatic
    @JvmOverloads
    fun showErrorTip(activity: FragmentActivity, msg: String?, endListener: (() -> Unit)? = null, mask: Int = 0) =
        showError(activity, msg, endListener)

    @JvmStatic
    @JvmOverloads
    fun showSuccess(activity: FragmentActivity, msg: String?, endListener: (() -> Unit)? = null) =
        activity.showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, 1500L, endListener)

    @JvmStatic
    fun showSuccessTip(fragment: Fragment, msg: String?) =
        fragment.requireActivity().showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, 1500L, null)

    @JvmStatic
    fun showTextTip(fragment: Fragment, msg: String?) = fragment.showTextTip(msg)
}
