/*
 * Holds a record's fields, all as strings (img_count included); only id lacks a default and must
 * always be given.
 */
package com.ralterix.android.repository.network.api.model

data class ExcelInfoResponse(
    val id: String,
    val app_client: String = "",
    val customer_id: String = "",
    val img_url_array: String = "",
    val img_count: String = "",
    val docmind_id: String = "",
    val oss_url: String = ""
)
