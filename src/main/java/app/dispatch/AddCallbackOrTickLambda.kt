/*
 * Top-level lambdas: one logs the splash countdown in whole seconds, and the others are empty
 * back-press handlers.
 */
package app.dispatch

import androidx.activity.OnBackPressedCallback
import log.AdLogger

/**
 * Integer division truncates, so 2999 ms left logs as 2 s.
 */
internal val SPLASH_TICK_LOGGER: (Long) -> Unit = { millisUntilFinished ->
    AdLogger.log("CJAdSdk.AdLoad.Splash", "Splash tick left ${millisUntilFinished / 1000} s.")
}

// Back-press handlers that deliberately do nothing.
internal val BACK_CALLBACK_0: OnBackPressedCallback.() -> Unit = {
}
internal val BACK_CALLBACK_1: OnBackPressedCallback.() -> Unit = {
}
internal val BACK_CALLBACK_DEFAULT: OnBackPressedCallback.() -> Unit = {
}
