package app.action

import androidx.fragment.app.Fragment
import app.util.MiscUtils

/** A click's follow-up on [target], picked by [kind]: 13 is the storage browser's tip when no app opens a file. */
class ClickPayload(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> MiscUtils.showTextTip(target as Fragment, "无法打开该文件类型")
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
