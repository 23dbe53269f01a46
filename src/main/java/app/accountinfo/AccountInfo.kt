package app.accountinfo

/** A code the app is set up under: AppConfig.accountService reads it from the registered AccountService. */
interface AccountInfo {
    fun value(): String
}
