/*
 * Returns MMKV's default instance on each call; the companion holds one shared provider.
 */
package app.dialog

import com.tencent.mmkv.MMKV

internal class MmkvProvider : Function0<Any?> {
    override fun invoke(): Any? = MMKV.defaultMMKV()

    companion object {
        @JvmField
        val factory: MmkvProvider = MmkvProvider()
    }
}
