package config

import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.KoinApplication

/**
 * Loads a properties file from the app's assets into Koin's properties (koin-android's
 * androidFileProperties).
 */
object AppProp {
    @JvmStatic
    fun loadProperties(app: KoinApplication, fileName: String): KoinApplication = app.androidFileProperties(fileName)
}
