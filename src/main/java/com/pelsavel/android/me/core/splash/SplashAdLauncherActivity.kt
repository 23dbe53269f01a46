package com.pelsavel.android.me.core.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callback.EventBus
import app.callback.EventReceiver
import app.dispatch.SwitchDispatcher
import app.startup.LauncherView
import app.ui.handlers.DispatchLambda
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
        showSplashAd(this, launcherView.binding.splashAdContainer, { DispatchLambda(this, 2).invoke(it) }, ::onSplashEnd)
    }

    /** Hands the launch on (SwitchDispatcher case 1), then the main screen. */
    private fun onSplashEnd() {
        EventBus.launchSend(this, SwitchDispatcher(1, this, intent))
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
