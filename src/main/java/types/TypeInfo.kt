package types

/** A Kotlin class reference. */
typealias TypeInfo = kotlin.reflect.KClass<*>
