package app.dialog

import app.account.AccountService
import app.accountinfo.AccountInfo
import org.koin.core.component.KoinComponent as Component

public abstract class AppConfig : Component {
    /**
     * These values are read once, when the companion is first initialised, so later changes are
     * not seen. A non-String value throws ClassCastException, and accountService must be both an
     * AccountService and an AccountInfo.
     */
    companion object {
        @JvmField
        val projectId: String? = com.bumptech.glide.d.v().getProperty<String>("projectId")
        @JvmField
        val appClient: String? = com.bumptech.glide.d.v().getProperty<String>("appClient")
        @JvmField
        val policyUrl: String? = com.bumptech.glide.d.v().getProperty<String>("policyUrl")
        @JvmField
        val serviceUrl: String? = com.bumptech.glide.d.v().getProperty<String>("serviceUrl")
        @JvmField
        val memberUrl: String? = com.bumptech.glide.d.v().getProperty<String>("memberUrl")
        @JvmField
        val wechatAppId: String? = com.bumptech.glide.d.v().getProperty<String>("wechatAppId")
        @JvmField
        val userInfoUrl: String? = com.bumptech.glide.d.v().getProperty<String>("userInfoUrl")
        @JvmField
        val thirdInfoUrl: String? = com.bumptech.glide.d.v().getProperty<String>("thirdInfoUrl")
        @JvmField
        val accountService: String? = (com.bumptech.glide.d.v()
            .get<Any>(AccountService::class, null, null) as AccountService as AccountInfo).value()
    }
}
