/*
 * Every call goes through the replaceable handler, which by default prints each line to logcat at
 * its priority.
 */
package log

import android.util.Log

/** The ad module's tagged logger ("CJAdSdk..."), written through android.util.Log. */
object AdLogger {
    /**
     * Assigning a new handler reroutes all four methods at once.
     */
    @JvmField
    var handler: LogHandler = LogHandler { priority, tag, msg -> Log.println(priority, tag, msg) }

    @JvmStatic
    fun log(tag: String, msg: String) = handler.log(Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = handler.log(Log.INFO, tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String) = handler.log(Log.WARN, tag, msg)
}
