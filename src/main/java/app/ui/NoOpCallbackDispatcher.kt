package app.ui

import ads.load.PageNavigator

/** Lambda: triggers the navigator's action with a no-op callback */
class NoOpCallbackDispatcher(private val dispatcher: PageNavigator) : () -> Unit {
    override fun invoke() {
        // NoOpAction fills performWith's callback argument, so that callback does nothing.
        dispatcher.performWith(NoOpAction)
    }
}
