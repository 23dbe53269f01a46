package app.dispatch

import ads.load.LoadedAd

/** Hands a loaded splash ad to one of the splash manager's callbacks. */
class AdDispatchCallback(private val ad: LoadedAd) : ((LoadedAd) -> Unit) -> Unit {
    override fun invoke(callback: (LoadedAd) -> Unit) = callback(ad)
}
