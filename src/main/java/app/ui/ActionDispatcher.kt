package app.ui

import ads.load.PageNavigator

/** Lambda: triggers the navigator's action */
class ActionDispatcher(private val dispatcher: PageNavigator) : () -> Unit {
    /**
     * Wraps PageNavigator.perform as a plain no-argument lambda.
     */
    override fun invoke() {
        dispatcher.perform()
    }
}
