package listener

import com.ralterix.android.word.ui.file.ImageProcessActivity
import events.CameraCacheEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The discard prompt's confirm on the image screen (kind 0): the pages' files are deleted, the
 * camera drops the shots it kept (a cleared CameraCacheEvent), and the screen is left.
 */
class ImageProcessDiscardListener(private val activity: ImageProcessActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                File(activity.getViewModel().currentDirectory).listFiles()?.forEach { it.delete() }
                EventBus.getDefault().post(CameraCacheEvent(true, false, 1))
                ImageProcessActivity.backDirectly(activity)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
