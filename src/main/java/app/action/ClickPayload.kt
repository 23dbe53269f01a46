package app.action

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.util.MiscUtils

/**
 * A click's follow-up on [target], picked by [kind]: 9 and 10 are the PDF preview's and the PDF
 * viewer's top-bar back (close the screen), 13 is the storage browser's tip when no app opens a file. As a view click it runs
 * the same.
 */
class ClickPayload(private val target: Any, private val kind: Int) : () -> Unit, (View) -> Unit {
    override fun invoke() {
        when (kind) {
            9, 10 -> (target as Activity).finish()
            13 -> MiscUtils.showTextTip(target as Fragment, "无法打开该文件类型")
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    override fun invoke(view: View) = invoke()
}
