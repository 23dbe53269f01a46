package com.pelsavel.android.me.repository.model

import androidx.annotation.Keep

/**
 * 插屏自有广告的数据模型 (the in-house interstitial, from the ad config's localAds.insert)
 */
@Keep
data class InsertBean(
    var title: String?, // 标题
    var topUrl: String?, // 顶部图片地址 (.gif 以动图显示)
    var jumpUrl: String?, // 跳转地址
    var buttonText: String?, // 按钮文字
    var buttonColor: String?, // 按钮颜色，如 "#FF7A2F"
    var buttonBorderColor: String?, // 按钮边框颜色
)
