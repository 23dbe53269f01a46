package ads.load

import android.app.Application
import app.startup.AdConfig

/** The ad SDK may start once the user agreed to the privacy terms, on a device that isn't blacklisted. */
class InitStateCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(blacklisted: Boolean, privacyAgreed: Boolean): Boolean = privacyAgreed && !blacklisted
}

/** Starts the ad SDK when the combined state allows it. */
class InitStateCollector(private val application: Application, private val config: AdConfig) : suspend (Boolean) -> Unit {
    override suspend fun invoke(canStart: Boolean) {
        if (canStart) AppHolder.startSdk(application, config)
    }
}
