package ads.load

import java.util.concurrent.CopyOnWriteArrayList

/** The module's ad managers: the splash one keeps the callbacks that hear of each loaded splash ad. */
object AdDispatchManager {
    private val splash = SplashAdManager()

    fun splashAdManager(): SplashAdManager = splash

    class SplashAdManager {
        val adCallbacks = AdCallbacks()
    }

    /** Callbacks added by whoever wants to know of a loaded ad; [dispatch] runs an action for each. */
    class AdCallbacks : CopyOnWriteArrayList<(LoadedAd) -> Unit>() {
        fun dispatch(action: ((LoadedAd) -> Unit) -> Unit) = forEach(action)
    }
}
