/*
 * Wraps a single WordUrlInfo under the field named info.
 */
package com.ralterix.android.repository.network.api.model

data class WordUrlResponse(
    val info: WordUrlInfo
)
