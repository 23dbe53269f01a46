package com.pelsavel.android.me.core.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.handlers.DispatchLambda
import com.ralterix.android.word.databinding.ActivityHotSplashBinding
import java.lang.ref.WeakReference

/**
 * The splash when the app comes back to the foreground (HotSplashObserver starts it): shows the
 * splash ad over the app and closes when it ends; its result is RESULT_OK when an ad was loaded.
 */
class HotSplashAdLauncherActivity : AppCompatActivity() {
    /** The loaded splash ad, held weakly. */
    var adRef: WeakReference<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHotSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showSplashAd(this, binding.splashAdContainer, { DispatchLambda(this, 1).invoke(it) }) {
            setResult(if (adRef != null) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }
}
