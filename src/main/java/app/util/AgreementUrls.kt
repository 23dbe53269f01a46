package app.util

/** The privacy dialog's names for UrlConfig's pages. */
object AgreementUrls {
    @JvmStatic
    fun getAgreementUrl(): String = UrlConfig.userAgreementUrl()

    @JvmStatic
    fun getPrivacyUrl(): String = UrlConfig.privacyPolicyUrl()
}
