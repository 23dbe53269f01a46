/*
 * Wraps an activity as a no-argument function that returns its default ViewModel factory when
 * invoked.
 */
package app.factory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(val activity: ComponentActivity) :
                                    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read on each call, not captured at construction.
        return this.activity.defaultViewModelProviderFactory
    }
}
