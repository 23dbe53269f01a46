package app.util

import app.dialog.AppConfig

/** The agreement pages from the project settings (Koin properties policyUrl / serviceUrl). */
object UrlConfig {
    @JvmStatic
    fun privacyPolicyUrl(): String = AppConfig.policyUrl ?: ""

    @JvmStatic
    fun userAgreementUrl(): String = AppConfig.serviceUrl ?: ""
}
