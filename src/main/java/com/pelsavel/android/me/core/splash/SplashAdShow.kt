package com.pelsavel.android.me.core.splash

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.load.AdListener
import ads.load.LoadedAd
import ads.load.splashAdLoadContinuation
import app.localad.LocalAdLoader
import app.localad.LocalSplashAdPresenter
import com.pelsavel.android.me.repository.localcache.AdLocalCache
import com.pelsavel.android.me.repository.localcache.AdLoopPlayCache
import kotlinx.coroutines.launch
import log.AdLogger

/**
 * Loads the splash ad into [container] and shows it: the in-house splash, when AdLoopPlayCache
 * picks it for this load (the app has no network splash). [onLoaded] gets the loaded ad; [onEnd]
 * runs once, when the shown ad closes or when there is none or it fails. A shown splash ad's time
 * is kept (AdLocalCache.splashAdShowTime) for the hot start's interval.
 */
internal fun showSplashAd(activity: AppCompatActivity, container: ViewGroup, onLoaded: (LoadedAd) -> Unit, onEnd: () -> Unit) {
    var ended = false
    val end = {
        if (!ended) {
            ended = true
            onEnd()
        }
    }
    if (!AdLoopPlayCache.canLoadLocalSplash()) {
        AdLogger.log("CJAdSdk.AdLoad.Splash", "no splash ad for this load")
        end()
        return
    }
    val listener = object : AdListener {
        override fun onAdShow(ad: LoadedAd, width: Int, height: Int) {
            super.onAdShow(ad, width, height)
            AdLocalCache.splashAdShowTime = System.currentTimeMillis()
        }

        override fun onAdClose(ad: LoadedAd) = end()

        override fun onAdShowFail(code: Int, message: String?) {
            super.onAdShowFail(code, message)
            end()
        }
    }
    activity.lifecycleScope.launch {
        splashAdLoadContinuation(activity, LocalAdLoader.splash(), listener, LocalSplashAdPresenter(container), onLoaded, end)
    }
}
