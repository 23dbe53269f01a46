package ads.load

import app.net.DeviceIdentity

/** The ad module's settings for this app: the device ids, the app's own data and the module's limits. */
class AdSdkConfig(val identity: DeviceIdentity, val appInfo: AppInfo, val internalCache: InternalCache) {
    /** The app as the ad backend sees it; the channel is read when asked. */
    class AppInfo(val version: String, private val channelOf: () -> String, val buildType: String) {
        val channel: String get() = channelOf()
    }

    /** The module's limits: the time that passes between two splash ads (hot start). */
    class InternalCache(val splashAdMaxMills: Long)
}
