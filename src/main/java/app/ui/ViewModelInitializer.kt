/*
 * Serves as a ViewModel factory lambda. Each call maps index to a view model class and has
 * ViewModelHelper create that class from the activity's ViewModelStore, its default creation
 * extras and its Koin scope.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.util.MiscUtils
import app.viewmodel.ViewModelHelper
import kotlin.reflect.KClass
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel
import com.ralterix.android.word.viewmodel.FreeAdViewModel
import com.ralterix.android.word.viewmodel.MemoViewModel
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import com.ralterix.android.word.viewmodel.TransferFileViewModel

// Resolves the view model selected by index through the activity's Koin scope
class ViewModelInitializer(
    private val activity: ComponentActivity,
    private val index: Int,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val store = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val koinScope = MiscUtils.getKoinScope(activity)

        // Indices 2 to 4 all give TransferFileViewModel, and 5 and 6 give PdfPagerViewModel. Any
        // other value, including a negative one, falls to MemoViewModel.
        val modelClass = when (index) {
            0 -> TabSwitchInsertAdViewModel::class
            1 -> FreeAdViewModel::class
            2 -> TransferFileViewModel::class
            3 -> TransferFileViewModel::class
            4 -> TransferFileViewModel::class
            5 -> PdfPagerViewModel::class
            6 -> PdfPagerViewModel::class
            else -> MemoViewModel::class
        }

        // The unchecked cast only widens the class type for the helper, and no parameters are
        // passed.
        return ViewModelHelper.createViewModel(
            kClass = @Suppress("UNCHECKED_CAST") (modelClass as KClass<ViewModel>),
            viewModelStore = store,
            extras = extras,
            scope = koinScope,
            parameters = null,
        )
    }
}
