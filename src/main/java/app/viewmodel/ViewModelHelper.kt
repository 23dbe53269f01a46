/*
 * Builds a view model through Koin's factory inside a ViewModelProvider bound to the given store,
 * so later calls with the same store, key and class return the same instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition

object ViewModelHelper {

    @JvmStatic
    fun <T : ViewModel> createViewModel(
        kClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
        parameters: ParametersDefinition?
    ): T {
        val javaClass = kClass.java

        val factory = KoinViewModelFactory(kClass, scope, null, parameters)
        val provider = ViewModelProvider(viewModelStore, factory, extras)

        // Non-root scopes key the view model by the scope id
        val key = if (!scope.isRoot)
            scope.id else null

        // Under a non-root scope's id, two scopes in one store get separate instances of the same
        // class, while the root scope uses the provider's default class key.
        return if (key != null) provider[key, javaClass] else provider[javaClass]
    }

}
