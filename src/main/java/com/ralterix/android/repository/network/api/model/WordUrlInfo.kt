/*
 * Every field has a default: id and is_deleted are 0, and strings are empty.
 */
package com.ralterix.android.repository.network.api.model

data class WordUrlInfo(
    val id: Int = 0,
    val oss_url: String = "",
    val docmind_id: String = "",
    val is_deleted: Int = 0
)
