/*
 * Only id is required; every other field, counts included, defaults to an empty string.
 */
package com.ralterix.android.repository.network.api.model

data class WordInfoResponse(
    val id: String,
    val app_client: String = "",
    val customer_id: String = "",
    val img_url_array: String = "",
    val img_count: String = "",
    val docmind_id: String = ""
)
