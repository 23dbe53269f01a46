package model

/** The battery state getBatteryInfo reads from the sticky battery intent (and PowerProfile for the capacity). */
data class BatteryInfo(
    val isCharging: Boolean,
    val chargePlug: Int,
    val batteryPct: Double,
    val health: Int,
    val technology: String,
    val batteryCapacity: Double,
    val voltage: Int,
    /** In tenths of a degree Celsius (0 when unknown). */
    val temperature: Int = 0
)
