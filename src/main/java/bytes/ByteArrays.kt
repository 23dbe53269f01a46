package bytes

/** Shared byte-array constants. */
object ByteArrays {
    @JvmField
    val EMPTY = ByteArray(0)
}
