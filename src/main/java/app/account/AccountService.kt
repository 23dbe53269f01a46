package app.account

import android.content.Context
import app.accountinfo.AccountInfo
import app.util.getApkSigningBlock
import app.util.parseSigningBlockPairs
import java.io.File
import org.json.JSONObject

/**
 * The app's distribution channel ("001", "002", "004"...), as the installed APK carries it: a JSON
 * object with a "channel" key in the APK Signing Block's channel pair. An APK without one (or one
 * that can't be read) has the empty channel. Registered in Koin as AppService.
 */
class AccountService(private val context: Context) : AccountInfo {
    private val channel: String by lazy { readChannel() }

    override fun value(): String = channel

    private fun readChannel(): String = try {
        val block = getApkSigningBlock(File(context.applicationInfo.sourceDir))
        val pair = block?.let { parseSigningBlockPairs(it)[CHANNEL_PAIR_ID] }
        if (pair == null) "" else {
            val bytes = ByteArray(pair.remaining()).also { pair.duplicate().get(it) }
            JSONObject(String(bytes, Charsets.UTF_8)).optString("channel")
        }
    } catch (e: Exception) {
        ""
    }

    private companion object {
        /** The id of the channel's id-value pair in the APK Signing Block. */
        const val CHANNEL_PAIR_ID = 0x71777777
    }
}
