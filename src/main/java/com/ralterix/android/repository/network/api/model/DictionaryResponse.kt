/*
 * Wraps one optional Info that defaults to null, so readers must null-check it.
 */
package com.ralterix.android.repository.network.api.model

data class DictionaryResponse(
    val info: Info? = null
)
