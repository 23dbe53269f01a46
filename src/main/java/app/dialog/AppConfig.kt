/*
 * Exposes app settings read once from Koin's global context when the companion is first
 * initialised: string properties that are null when absent, plus a value taken from the
 * AccountService bean. Koin must be started before any field is touched, or initialisation fails.
 */
package app.dialog

import app.account.AccountService
import app.accountinfo.AccountInfo
import org.koin.core.component.KoinComponent as Component
import org.koin.core.context.GlobalContext

public abstract class AppConfig : Component {
    companion object {
        @JvmField
        val projectId: String? = GlobalContext.get().getProperty<String>("projectId")
        @JvmField
        val appClient: String? = GlobalContext.get().getProperty<String>("appClient")
        @JvmField
        val policyUrl: String? = GlobalContext.get().getProperty<String>("policyUrl")
        @JvmField
        val serviceUrl: String? = GlobalContext.get().getProperty<String>("serviceUrl")
        @JvmField
        val memberUrl: String? = GlobalContext.get().getProperty<String>("memberUrl")
        @JvmField
        val wechatAppId: String? = GlobalContext.get().getProperty<String>("wechatAppId")
        @JvmField
        val userInfoUrl: String? = GlobalContext.get().getProperty<String>("userInfoUrl")
        @JvmField
        val thirdInfoUrl: String? = GlobalContext.get().getProperty<String>("thirdInfoUrl")
        /**
         * The bean is cast to AccountService and then AccountInfo; if it is not both,
         * initialisation throws ClassCastException.
         */
        @JvmField
        val accountService: String? = (GlobalContext.get()
            .get<Any>(AccountService::class, null, null) as AccountService as AccountInfo).value()
    }
}
