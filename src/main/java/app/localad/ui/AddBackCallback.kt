package app.localad.ui

import androidx.activity.OnBackPressedCallback

/**
 * Used as the back-press handler body; nothing closes or navigates here.
 */
object AddBackCallback : (OnBackPressedCallback) -> Unit {
    // Does nothing, so back presses are consumed.
    override fun invoke(callback: OnBackPressedCallback) {

    }
}
