package com.ralterix.android.sysinfo

import android.os.Build
import java.io.File

object CpuDataNativeProvider {
    /** The CPU's name from /proc/cpuinfo ("Hardware", else "model name"), else the board's hardware name. */
    @JvmStatic
    fun getCpuName(): String {
        val lines = try {
            File("/proc/cpuinfo").readLines()
        } catch (e: Exception) {
            emptyList()
        }
        fun field(name: String) = lines.firstOrNull { it.startsWith(name) }?.substringAfter(':')?.trim()
        return field("Hardware") ?: field("model name") ?: Build.HARDWARE
    }
}
