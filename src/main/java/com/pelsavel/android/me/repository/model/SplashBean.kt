/*
 * Holds splash-screen data: a jump target, up to three nullable image URLs and shake settings,
 * with the shake switch kept as a string flag.
 */
package com.pelsavel.android.me.repository.model

import androidx.annotation.Keep

/**
 *
 * 启动页使用的数据模型
 */
@Keep
data class SplashBean(
    var jump_type: String?,  //跳转类型
    var jump_url: String?,  //跳转地址
    var img1_url: String?,  // 显示图片
    var img2_url: String?, // 显示图片
    var img3_url: String?,  // 显示图片
    var is_shake: String, // 是否允许摇一摇
    var trigger: Int,
    var angle: Int,
    ) {
    /**
     * Shake is on only for exactly "1"; "0", "true" or any other string turns it off.
     */
    fun isShakeEnabled(): Boolean {
        return is_shake == "1" //1 是才开启摇一摇功能
    }

}
