package adlog

import app.log.Logger

/** Holder of the ad callbacks' logger. */
object AdLog {
    @JvmField
    val logger = Logger
}
