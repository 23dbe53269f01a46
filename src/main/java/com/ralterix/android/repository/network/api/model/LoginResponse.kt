/*
 * Holds a login result with user profile; id, login_type and token have no defaults, so every
 * construction must supply them.
 */
package com.ralterix.android.repository.network.api.model

data class LoginResponse(
    val id: Int,
    val head_img_url: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val is_bind_wechat: Boolean = false,
    val login_type: Int,
    val token: String,
    val expire_time: String = "",
    val is_vip: Boolean = false

)
