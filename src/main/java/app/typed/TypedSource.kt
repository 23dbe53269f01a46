package app.typed

/** Koin's qualifier: a typed source is known by its [value]. */
typealias TypedSource = org.koin.core.qualifier.Qualifier
