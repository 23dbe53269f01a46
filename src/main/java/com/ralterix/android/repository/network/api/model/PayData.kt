/*
 * Holds one nullable string, defaulting to null, carried inside PayResponse.
 */
package com.ralterix.android.repository.network.api.model

data class PayData (
    val applyPayStr: String? = null
)
