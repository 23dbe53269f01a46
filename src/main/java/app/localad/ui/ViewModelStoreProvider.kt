/*
 * Produces, by type, either the activity's view-model store or its Koin scope, typed as Any so one
 * class can serve both kinds of lazy lookup. Types 3 and 4 resolve a scope, and both throw
 * IllegalStateException when the activity is not an AndroidScopeComponent. Type 3 reads a
 * ScopeHandlerViewModel through a ViewModelLazy whose store producer is another instance of this
 * class with type 5.
 */
package app.localad.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.factory.DefaultFactoryProvider as ScopeViewModelFactoryProducer
import app.koin.scope.ScopeLifecycleBinder
import org.koin.core.qualifier.TypeQualifier as TypedValue
import app.util.CommonUtils
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeHandlerViewModel
import org.koin.core.scope.Scope
import org.koin.core.component.getScopeId

internal class ViewModelStoreProvider(private val activity: ComponentActivity, private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            3, 4 -> {
                resolveScope()
            }

            else -> {
                activity.viewModelStore
            }
        }
    }

    // Type 3 keeps the scope in a ScopeHandlerViewModel; otherwise an existing scope is reused or one is bound to the lifecycle.
    private fun resolveScope(): Scope {
        if (type == 3) {
            if (activity is AndroidScopeComponent) {
                val factory = ScopeViewModelFactoryProducer(activity)
                @Suppress("UNCHECKED_CAST")
                val provider = ViewModelStoreProvider(activity, 5) as () -> ViewModelStore
                val creationExtrasProvider = CreationExtrasProvider(activity, 3)
                val viewModelLazy = ViewModelLazy<ScopeHandlerViewModel>(
                    ScopeHandlerViewModel::class, provider, factory, creationExtrasProvider
                )
                var kViewModel = viewModelLazy.value
                // A scope is created only when the stored view model holds none yet, so later
                // calls reaching the same store reuse it.
                if (kViewModel.scope == null) {
                    val koin = CommonUtils.getKoin2(activity)
                    kViewModel.scope = koin.createScope(activity.getScopeId(), TypedValue(activity::class), null)
                }
                return kViewModel.scope!!
            } else {
                error("Activity should implement AndroidScopeComponent")
            }
        } else {
            if (activity is AndroidScopeComponent) {
                val koin = CommonUtils.getKoin2(activity)
                // Reuses a scope already registered under the activity's scope id; only when none
                // exists is one created through the lifecycle binder.
                return koin.getScopeOrNull(activity.getScopeId())
                    ?: ScopeLifecycleBinder.bindScopeToLifecycle(activity, activity)
            } else {
                error("Activity should implement AndroidScopeComponent")
            }
        }
    }
}
