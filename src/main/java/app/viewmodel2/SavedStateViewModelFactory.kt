package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder as InstanceParams
import kotlin.reflect.KClass

/**
 * Parameter holder that copies the values of an optional initial holder and
 * answers requests for [SavedStateHandle] from the given [extras].
 */
class SavedStateViewModelFactory(factory: (() -> InstanceParams?)?, val extras:
    CreationExtras) : InstanceParams(factory?.invoke()?.values?.toMutableList() ?: arrayListOf()) {

    override fun <T> getOrNull(clazz: KClass<*>): T? {
        val fallback = { super.getOrNull<T>(clazz) }
        return when {
            // Only a SavedStateHandle request is built from extras; every other type goes to the
            // inherited create, whose parameters come from the factory or start empty.
            clazz == SavedStateHandle::class -> extras.createSavedStateHandle() as T
            else -> fallback()
        }
    }
}
