package loading

import androidx.activity.ComponentActivity
import app.ocr.api.OcrService
import com.ralterix.android.word.viewmodel.ImageProcessViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The initializer of a lazy lookup of the image screen: [kind] 11 its view model (kept in the
 * activity's ViewModelStore), 12 the OCR service from Koin.
 */
class LazyInitializer(private val owner: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11 -> owner.getViewModel<ImageProcessViewModel>()
        12 -> owner.get<OcrService>()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
