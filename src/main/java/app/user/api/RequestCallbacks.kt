package app.user.api

import app.log.Logger

/** What a background request does with an error it throws. */
object RequestCallbacks {
    val defaultHandler: (Throwable) -> Unit = { Logger.xdebug("request failed: $it") }
}
