package app.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.ralterix.android.word.viewmodel.StorageExplorerViewModel
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The initializer of a fragment's Koin viewModel() lazy: [kind] picks the view model, resolved in
 * the store of [owner] with the optional [parameters].
 */
class FragmentViewModelLazy(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: (() -> ParametersHolder)?,
    private val kind: Int
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        2 -> fragment.getViewModel<TransferFileViewModel>(ownerProducer = owner, parameters = parameters)
        3 -> fragment.getViewModel<StorageExplorerViewModel>(ownerProducer = owner, parameters = parameters)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
