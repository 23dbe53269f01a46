package app.dialogs

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import app.flash.FlashController
import app.ocr.api.OcrService
import app.prefs.UserDataStore
import app.prefs.CameraSettings
import app.user.api.DictionaryViewModel
import com.ralterix.android.word.viewmodel.CameraViewModel
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import com.ralterix.android.word.viewmodel.ImageProcessViewModel
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import com.ralterix.android.word.viewmodel.VipViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The initializer of a Koin lazy lookup for an activity or fragment: [kind] picks the type. Kind 5
 * is a view model kept in the activity's ViewModelStore (Koin's viewModel()); every other kind
 * resolves the definition from the component's Koin scope (Koin's inject()).
 */
class ViewModelSupplier(private val owner: ComponentCallbacks, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1, 23, 24 -> owner.get<UserInfoViewModel>()
        2 -> owner.get<UserDataStore>()
        3 -> owner.get<VipViewModel>()
        4 -> owner.get<DictionaryViewModel>()
        5 -> (owner as ComponentActivity).getViewModel<PdfPagerViewModel>()
        7 -> owner.get<FlashController>()
        8 -> owner.get<OcrService>()
        9 -> owner.get<CameraSettings>()
        10 -> owner.get<CameraViewModel>()
        13, 16, 17, 18, 19, 20 -> owner.get<FileDetailViewModel>()
        14 -> owner.get<TransferFileViewModel>()
        15 -> owner.get<ImageProcessViewModel>()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
