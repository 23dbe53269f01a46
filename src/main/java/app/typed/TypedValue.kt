/*
 * Identifies a class by the full name Koin's getFullName gives it; equality, hashing and the
 * quoted string form all use that name string rather than the class object.
 */
package app.typed

import kotlin.jvm.internal.ClassReference
import org.koin.ext.getFullName
import kotlin.reflect.KClass

/**
 * A typed source whose value is its class's full name (Koin's getFullName).
 */
class TypedValue(type: ClassReference) : TypedSource {
    val type: KClass<*> = type

    override val value: String = type.getFullName()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || TypedValue::class.java != other.javaClass -> false
        else -> value == (other as TypedValue).value
    }

    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "q:'$value'"
}
