package listener

import com.ralterix.android.word.ui.adapter.ImagePagerAdapter
import com.ralterix.android.word.ui.file.ImageProcessActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The image screen's pages: lists the view model's images into the pager (an ImagePagerAdapter),
 * the screen's image list and the "n/m" label, again after each rotate, crop or delete.
 */
class ImageProcessLoadCoroutine(private val activity: ImageProcessActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that ImageProcessActivity launches. */
    constructor(activity: ImageProcessActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        val adapter = ImagePagerAdapter()
        activity.binding.imageViewPager.adapter = adapter
        viewModel.loadImages()
        viewModel.images.collect { files ->
            activity.selectedImages.clear()
            activity.selectedImages.addAll(files.map { it.path })
            adapter.images.clear()
            adapter.images.addAll(files)
            adapter.notifyDataSetChanged()
            activity.currentPage = activity.currentPage.coerceAtMost(files.size - 1).coerceAtLeast(0)
            activity.binding.imageViewPager.setCurrentItem(activity.currentPage, false)
            activity.binding.tvPager.text = if (files.isEmpty()) "0/0" else "${activity.currentPage + 1}/${files.size}"
        }
    }
}
