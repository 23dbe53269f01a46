package app.dialog

import app.account.AccountService
import app.accountinfo.AccountInfo
import app.di.Component

public abstract class AppConfig : Component {
    /**
     * These values are read once, when the companion is first initialised, so later changes are
     * not seen. A non-String value throws ClassCastException, and accountService must be both an
     * AccountService and an AccountInfo.
     */
    companion object {
        @JvmField
        val projectId: String? = com.bumptech.glide.d.v().c("projectId") as String?
        @JvmField
        val appClient: String? = com.bumptech.glide.d.v().c("appClient") as String?
        @JvmField
        val policyUrl: String? = com.bumptech.glide.d.v().c("policyUrl") as String?
        @JvmField
        val serviceUrl: String? = com.bumptech.glide.d.v().c("serviceUrl") as String?
        @JvmField
        val memberUrl: String? = com.bumptech.glide.d.v().c("memberUrl") as String?
        @JvmField
        val wechatAppId: String? = com.bumptech.glide.d.v().c("wechatAppId") as String?
        @JvmField
        val userInfoUrl: String? = com.bumptech.glide.d.v().c("userInfoUrl") as String?
        @JvmField
        val thirdInfoUrl: String? = com.bumptech.glide.d.v().c("thirdInfoUrl") as String?
        @JvmField
        val accountService: String? = (com.bumptech.glide.d.v().a.d
            .a(null, AccountService::class, null) as AccountService as AccountInfo).value()
    }
}
