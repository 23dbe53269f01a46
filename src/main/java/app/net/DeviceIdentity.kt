package app.net

import android.annotation.SuppressLint
import android.os.Build
import com.pelsavel.android.me.repository.localcache.AdLocalCache

/** The device's ids as the ad backend gets them: the stored OAID and the serial number. */
class DeviceIdentity {
    fun oaid(): String = AdLocalCache.oaid

    /** The serial number, or "unknown" where the app may not read it (no phone-state permission). */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun serialNumber(): String = try {
        Build.getSerial()
    } catch (e: SecurityException) {
        Build.UNKNOWN
    }
}
