package naming

import kotlin.reflect.KClass
import org.koin.ext.getFullName

object TypeNames {
    /** The class's full name, as Koin names type qualifiers. */
    @JvmStatic
    fun fullName(type: KClass<*>): String = type.getFullName()
}
