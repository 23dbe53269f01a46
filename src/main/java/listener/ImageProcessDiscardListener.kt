package listener

import com.ralterix.android.word.ui.file.ImageProcessActivity

/** The discard prompt's confirm on the image screen (kind 0): leave without making anything. */
class ImageProcessDiscardListener(private val activity: ImageProcessActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> ImageProcessActivity.backDirectly(activity)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
