/*
 * Carries one video entry with its URL, an image and a jump target, all nullable.
 */
package com.pelsavel.android.me.repository.model

import androidx.annotation.Keep

@Keep
data class VideoBean(
    var videoUrl: String?,  //视频地址
    var jumpType: String?, //跳转类型
    var jumpUrl: String?, //跳转地址
    var imgUrl: String?, //图片地址
)
