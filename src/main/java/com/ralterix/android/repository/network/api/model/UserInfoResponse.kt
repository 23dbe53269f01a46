/*
 * Every user field has a default, so a bare instance is a non-VIP guest with zero counts.
 */
package com.ralterix.android.repository.network.api.model

data class UserInfoResponse(
    val id: Int = 0,
    val nickname: String = "",
    val head_img_url: String = "",
    val mobile: String = "",
    val expire_time: String = "",
    val is_vip: Boolean = false,
    val is_give: Int = 0,
    val isGuest: Boolean = true,     // 是否为游客的标记
    val usable_count: Int = 0,
    val score_count: Int = 0,
)
