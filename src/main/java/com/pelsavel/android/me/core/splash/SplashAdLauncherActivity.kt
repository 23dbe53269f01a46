package com.pelsavel.android.me.core.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
    }

    override fun onDestroy() {
        launcherView.progressAnimator?.cancel()
        super.onDestroy()
    }

    /** Leaves the start screen for the main screen. */
    fun launchMain() {
        finish()
    }
}
