package app.log

import android.util.Log
import app.adlog.AdLogConfig

/** One-tag logger of the ad adapters; log() writes only while AdLogConfig.canLog is on. */
object Logger {
    private const val TAG = "CJAdSdk"

    @JvmStatic
    fun log(msg: String) {
        if (AdLogConfig.canLog) Log.d(TAG, msg)
    }

    @JvmStatic
    fun xdebug(msg: String) {
        Log.d(TAG, msg)
    }
}
