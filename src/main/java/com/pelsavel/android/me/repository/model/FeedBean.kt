package com.pelsavel.android.me.repository.model

import androidx.annotation.Keep

/**
 * 信息流自有广告的数据模型 (the in-house feed ad, from the ad config's localAds.feed)
 */
@Keep
data class FeedBean(
    var title: String?, // 标题
    var imgUrl: String?, // 图片地址
    var jumpUrl: String?, // 跳转地址
    var buttonText: String?, // 按钮文字
    var buttonColor: String?, // 按钮颜色，如 "#2F6BFF"
    var buttonBorderColor: String?, // 按钮边框颜色
)
