package com.pelsavel.android.me.core.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ads.load.AdDispatchManager
import ads.load.LoadedAd
import app.callback.EventBus
import app.callback.EventReceiver
import app.dispatch.AdDispatchCallback
import app.startup.LauncherView
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject

/**
 * The launcher: shows the app's start screen with its progress running while the splash ad loads
 * into its container; when the ad ends, or there is none, it goes on to the main screen.
 */
class SplashAdLauncherActivity : AppCompatActivity() {
    private val launcherView: LauncherView by inject()

    /** The loaded splash ad, held weakly. */
    var adRef: WeakReference<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(launcherView.createView(this))
        // While the start runs here, a shortcut's launch hand-off (EventBus.launchSend) goes to it.
        EventReceiver.receive(this)
        showSplashAd(this, launcherView.binding.splashAdContainer, ::onAdLoaded, ::onSplashEnd)
    }

    /** As DispatchLambda case 2 (which waits on the hubs' join): keeps the ad, tells the splash callbacks. */
    private fun onAdLoaded(ad: LoadedAd) {
        adRef = WeakReference(ad)
        AdDispatchManager.splashAdManager().adCallbacks.dispatch(AdDispatchCallback(ad))
    }

    /**
     * As SwitchDispatcher case 1: hands the launch on (this screen takes it itself), then the main
     * screen.
     */
    private fun onSplashEnd() {
        EventBus.launchSend(this) { launchMain() }
    }

    override fun onDestroy() {
        launcherView.progressAnimator?.cancel()
        super.onDestroy()
    }

    /** Leaves the start screen for the main screen. */
    fun launchMain() {
        // The main screen, by the name the manifest declares it under.
        startActivity(Intent().setClassName(this, "com.ralterix.android.word.ui.MainActivity"))
        finish()
    }
}
