package app.util

import android.util.Log
import log.AdLogger

/** The payment helpers' logger, written through AdLogger. */
object SdkLogger {
    @JvmStatic
    fun log(tag: String, msg: String) = AdLogger.log(tag, msg)

    @JvmStatic
    fun printException(th: Throwable) = AdLogger.warn("mspl", Log.getStackTraceString(th))
}
