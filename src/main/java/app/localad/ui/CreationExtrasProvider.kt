/*
 * Supplies view-model creation extras lazily, reading the activity's defaults each time it is
 * invoked, for use as a ViewModelLazy extras producer.
 */
package app.localad.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val activity: ComponentActivity, private val type: Int) :
    () -> CreationExtras {
    // Every type returns the activity's default extras.
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
