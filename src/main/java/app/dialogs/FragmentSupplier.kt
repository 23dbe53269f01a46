package app.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner producer of a fragment's Koin view model lookup: the fragment keeps the view model in
 * its own ViewModelStore, whatever the kind.
 */
class FragmentSupplier(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
