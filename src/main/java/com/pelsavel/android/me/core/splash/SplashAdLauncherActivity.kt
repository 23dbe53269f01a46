package com.pelsavel.android.me.core.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callback.EventReceiver
import app.startup.LauncherView
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject

/**
 * The launcher: shows the app's start screen with its progress running while the splash ad loads
 * into its container.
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
