package app.util

import java.nio.ByteBuffer

object ByteUtils {
    /** The int's four bytes, most significant first. */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray = ByteBuffer.allocate(4).putInt(value).array()
}
