package app.prefs

/** The user's DataStore, as the network module names it. */
typealias DictionaryStateHolder = ContextHolder
