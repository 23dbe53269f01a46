package app.cache

import app.storage.Cache

/** A cached Boolean that hands each written value to onValueChanged. */
class BooleanPreferenceItem(value: Boolean, onValueChanged: (Any) -> Unit, cacheProvider: () -> Any?) :
    Cache(cacheProvider, value, onValueChanged)
