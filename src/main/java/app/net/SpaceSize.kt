package app.net

/** A storage's total and usable bytes. */
data class SpaceSize(val total: Long, val usable: Long)
