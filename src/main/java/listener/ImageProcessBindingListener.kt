/*
 * Acts on the image pager in the screen's binding, with the action fixed by kind when the listener
 * is made.
 */
package listener

import android.view.View
import com.ralterix.android.word.databinding.ActivityImageProcessBinding
import com.ralterix.android.word.ui.file.ImageProcessActivity

/** The image screen's pager buttons, by kind: 0 crop the shown image, 1 previous page, 2 next page. */
class ImageProcessBindingListener(
    private val activity: ImageProcessActivity,
    private val binding: ActivityImageProcessBinding,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val pager = binding.imageViewPager
        when (kind) {
            // getOrNull makes a crop with no image at the current page do nothing.
            0 -> activity.getViewModel().images.value.getOrNull(pager.currentItem)?.let { activity.getViewModel().crop(it) }
            1 -> if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
            // With 3 pages the last index is 2, so next stops there; with no adapter the bound is
            // -1 and the pager never moves.
            2 -> if (pager.currentItem < (pager.adapter?.itemCount ?: 0) - 1) pager.currentItem = pager.currentItem + 1
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
