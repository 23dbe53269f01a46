package bytes

/** Shared byte-array constants and helpers. */
object ByteArrays {
    @JvmField
    val EMPTY = ByteArray(0)

    /** The whole of [source] into [destination] from [offset] on. */
    @JvmStatic
    fun copyInto(destination: ByteArray, offset: Int, source: ByteArray) {
        source.copyInto(destination, offset)
    }
}
