package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.qmuiteam.qmui.util.QMUIResHelper
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking as blockingRun

/**
 * Helpers R8 merged into one class: kotlinx.coroutines' launch (with its default-argument mask),
 * withContext and runBlocking (which Java can't call without handling InterruptedException), QMUI's
 * theme-attribute lookups, and the hidden-key request encoding.
 */
object CoroutineBuilders {
    /** Bit 1 of mask leaves the context default, bit 2 the start. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = blockingRun(context, block)

    suspend fun <T> withContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    fun getAttrColor(attr: Int, theme: Resources.Theme): Int = QMUIResHelper.getAttrColor(theme, attr)

    @JvmStatic
    fun getAttrDimen(attr: Int, context: Context): Int = QMUIResHelper.getAttrDimen(context, attr)

    @JvmStatic
    fun getAttrDrawable(context: Context, attr: Int, theme: Resources.Theme): Drawable? =
        QMUIResHelper.getAttrDrawable(context, theme, attr)

    /**
     * Encrypts a request body for the ad backend with the given key (the caller's key is hidden, so it
     * is used as given): AES-GCM under the key's SHA-256, a random 12-byte nonce before the cipher
     * text, all in Base64.
     */
    @JvmStatic
    fun encrypt(text: String, key: String): String {
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secret, GCMParameterSpec(128, nonce))
        return Base64.getEncoder().encodeToString(nonce + cipher.doFinal(text.toByteArray()))
    }

    /** Encodes the device id bytes; the encoding is hidden and not part of this code. */
    @JvmStatic
    fun encodeBytes(bytes: ByteArray): String = throw UnsupportedOperationException("hidden encoding")
}
