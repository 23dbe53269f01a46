package codec

import android.util.Base64

/** Base64 decoding (android.util.Base64). */
object Decoder {
    fun decode(base64: String): ByteArray = Base64.decode(base64, Base64.DEFAULT)
}
