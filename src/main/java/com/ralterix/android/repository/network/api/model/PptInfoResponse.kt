/*
 * Only id has no default; every other field defaults to an empty string, counts included.
 */
package com.ralterix.android.repository.network.api.model

data class PptInfoResponse(
    val id: String,
    val app_client: String = "",
    val customer_id: String = "",
    val img_url_array: String = "", // 图片url列表
    val img_count: String = "",
    val docmind_id: String = "",
    val oss_url: String = ""
)
