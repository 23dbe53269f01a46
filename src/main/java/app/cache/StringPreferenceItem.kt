package app.cache

import app.storage.Cache

/** A cached String that hands each written value to onValueChanged. */
class StringPreferenceItem(value: String, onValueChanged: (Any) -> Unit, cacheProvider: () -> Any?) :
    Cache(cacheProvider, value, onValueChanged)
