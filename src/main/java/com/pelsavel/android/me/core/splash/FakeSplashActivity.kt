package com.pelsavel.android.me.core.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.DispatchingCallback

/**
 * The shortcuts' trampoline: shows the splash ad first (HotSplashAdLauncherActivity), then hands
 * the shortcut's target (the "main_intent" extra) on (DispatchingCallback kind 17): a running start or main
 * screen takes the hand-off and this closes, else it starts the target itself (SwitchDispatcher 0).
 */
class FakeSplashActivity : AppCompatActivity() {
    @Suppress("UNCHECKED_CAST")
    private val splash = registerForActivityResult(SplashContract(), DispatchingCallback(this, 17) as ActivityResultCallback<Boolean>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) splash.launch(Unit)
    }

    /** Starts the splash ad screen; its answer: whether it showed an ad. */
    private class SplashContract : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit) = Intent(context, HotSplashAdLauncherActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
