package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.params.InstanceParams
import app.types.TypeInfo

/**
 * Parameter holder that copies the values of an optional initial holder and
 * answers requests for [SavedStateHandle] from the given [extras].
 */
class SavedStateViewModelFactory(factory: (() -> InstanceParams?)?, val extras:
    CreationExtras) : InstanceParams(factory?.invoke()?.parameters?.toMutableList() ?: arrayListOf()) {

    override fun create(clazz: TypeInfo): Any {
        val fallback = { super.create(clazz) }
        return when {
            // Only a SavedStateHandle request is built from extras; every other type goes to the
            // inherited create, whose parameters come from the factory or start empty.
            clazz == SavedStateHandle::class -> extras.createSavedStateHandle()
            else -> fallback()
        }
    }
}
