package app.net

import android.content.Context

/** The screen's size in dp (width, height) and its density in dpi, for the ad backend's device data. */
internal suspend fun getAdaptiveDeviceMetrics(context: Context): Triple<Float, Float, Float> {
    val metrics = context.resources.displayMetrics
    return Triple(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density, metrics.densityDpi.toFloat())
}
