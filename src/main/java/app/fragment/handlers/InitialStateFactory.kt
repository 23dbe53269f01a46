/*
 * Supplies Koin parameters holding one value, -1, on every call.
 */
package app.fragment.handlers

import org.koin.core.parameter.ParametersHolder

object InitialStateFactory : () -> ParametersHolder {
    override fun invoke() = ParametersHolder(arrayOf<Any?>(-1).toMutableList())
}
