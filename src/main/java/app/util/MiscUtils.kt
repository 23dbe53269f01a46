/*
 * Collects top-level helpers: reflective system property and battery reads, QMUI tip dialogs that
 * close themselves, a persisted counter, a device id with a random fallback, tagged logging,
 * trade-token parsing and storage, and APK Signing Block location and parsing. Most helpers catch
 * their own failures and fall back to empty, null or -1 values instead of throwing. The exceptions
 * are the APK helpers, showTextTip, CoroutineContext.job and getKoinScope, which do throw. The
 * mutable globals logEnabled and traceEnabled are plain @JvmField statics; logDebug and logError
 * read logEnabled on every call.
 */
package app.util

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.ralterix.android.word.ui.BaseActivity
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialogView
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.whxm.officewords.R

import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.CancellationException

import kotlin.math.roundToLong

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.internal.FusibleFlow

import kotlin.coroutines.CoroutineContext

import model.BatteryInfo

import kotlin.coroutines.EmptyCoroutineContext

@JvmField
var sdkReady = false

/**
 * Calls the hidden static SystemProperties.get(key, default) by reflection. If reflection fails,
 * propertyValue stays null and "" is returned, not defaultValue, so callers see defaultValue only
 * when the lookup itself succeeds.
 */
fun getSystemProperty(name: String?, defaultValue: String?): String {
    var propertyValue: String? = null
    try {
        val clazz = Class.forName("android.os.SystemProperties")
        val getMethod = clazz.getMethod("get", String::class.java, String::class.java)
        // get is static, so the receiver passed to invoke is ignored.
        propertyValue = getMethod.invoke(clazz, name, defaultValue) as String
    } catch (e: Exception) {
        e.toString()
    }
    return propertyValue ?: ""
}


/**
 * Builds the tip dialog content view by hand: an optional icon or spinner, then optional text, in
 * a QMUITipDialogView. A null str shows nothing. An empty str shows only the icon. The dialog
 * closes itself after delayMillis, and endListener runs on that dismissal.
 */
fun FragmentActivity.showTipDialog(
    str: String?,
    type: Int = QMUITipDialog.Builder.ICON_TYPE_NOTHING,
    delayMillis: Long = 1500L,
    endListener: (() -> Unit)? = null
) {
    if (str != null) {
        val dialog = QMUITipDialog(this)
        // Not cancelable, so the timed dismiss below is the only way it closes.
        dialog.setCancelable(false)
        dialog.setSkinManager(null)
        val context = dialog.context
        val dialogView = QMUITipDialogView(context)
        // One pooled skin builder is reused for every child view and reset with clear() between
        // them. It must be released after its last use, which happens before setContentView.
        val alternateViewTag = QMUISkinValueBuilder.acquire()
        // ICON_TYPE_NOTHING and any other unlisted type add no icon view.
        when (type) {
            QMUITipDialog.Builder.ICON_TYPE_LOADING -> {
                val loadingView = QMUILoadingView(context, null)
                loadingView.setColor(
                    CoroutineBuilders.getAttrColor(
                        R.attr.qmui_skin_support_tip_dialog_loading_color,
                        context.theme
                    )
                )
                loadingView.setSize(
                    CoroutineBuilders.getAttrDimen(
                        R.attr.qmui_tip_dialog_loading_size,
                        context
                    )
                )
                // No clear() is needed here because the builder was just acquired and is still
                // empty.
                alternateViewTag.tintColor(R.attr.qmui_skin_support_tip_dialog_loading_color)
                QMUISkinHelper.setSkinValue(loadingView, alternateViewTag)
                dialogView.addView(
                    loadingView,
                    LinearLayout.LayoutParams(-2, -2)
                )
            }

            QMUITipDialog.Builder.ICON_TYPE_SUCCESS,
            QMUITipDialog.Builder.ICON_TYPE_FAIL,
            QMUITipDialog.Builder.ICON_TYPE_INFO -> {
                val imageView = AppCompatImageView(context)
                // Resets the pooled builder so no values from a previous use leak into this view.
                alternateViewTag.clear()
                val iconRes: Drawable?
                if (type == QMUITipDialog.Builder.ICON_TYPE_SUCCESS) {
                    iconRes = CoroutineBuilders.getAttrDrawable(
                        context,
                        R.attr.qmui_skin_support_tip_dialog_icon_success_src,
                        context.theme
                    )
                    alternateViewTag.src(R.attr.qmui_skin_support_tip_dialog_icon_success_src)
                } else if (type == QMUITipDialog.Builder.ICON_TYPE_FAIL) {
                    iconRes = CoroutineBuilders.getAttrDrawable(
                        context,
                        R.attr.qmui_skin_support_tip_dialog_icon_error_src,
                        context.theme
                    )
                    alternateViewTag.src(R.attr.qmui_skin_support_tip_dialog_icon_error_src)
                } else {
                    iconRes = CoroutineBuilders.getAttrDrawable(
                        context,
                        R.attr.qmui_skin_support_tip_dialog_icon_info_src,
                        context.theme
                    )
                    alternateViewTag.src(R.attr.qmui_skin_support_tip_dialog_icon_info_src)
                }
                imageView.setImageDrawable(iconRes)
                QMUISkinHelper.setSkinValue(imageView, alternateViewTag)
                dialogView.addView(
                    imageView,
                    LinearLayout.LayoutParams(-2, -2)
                )
            }
        }
        // With an empty string the text view is skipped entirely, leaving an icon-only dialog.
        if (str.isNotEmpty()) {
            val tipTv = QMUISpanTouchFixTextView(context, null)
            tipTv.ellipsize = TextUtils.TruncateAt.END
            tipTv.id = R.id.qmui_tip_content_id
            tipTv.gravity = Gravity.CENTER
            tipTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                CoroutineBuilders.getAttrDimen(
                    R.attr.qmui_tip_dialog_text_size,
                    context
                ).toFloat()
            )
            tipTv.setTextColor(
                CoroutineBuilders.getAttrColor(
                    R.attr.qmui_skin_support_tip_dialog_text_color,
                    context.theme
                )
            )
            tipTv.text = str
            alternateViewTag.clear()
            alternateViewTag.textColor(R.attr.qmui_skin_support_tip_dialog_text_color)
            QMUISkinHelper.setSkinValue(tipTv, alternateViewTag)
            val tipTvParams = LinearLayout.LayoutParams(-2, -2)
            // Any type other than ICON_TYPE_NOTHING adds a top margin to separate the text from
            // the view above it.
            if (type != QMUITipDialog.Builder.ICON_TYPE_NOTHING) {
                tipTvParams.topMargin = CoroutineBuilders.getAttrDimen(
                    R.attr.qmui_tip_dialog_text_margin_top,
                    context
                )
            }
            dialogView.addView(tipTv, tipTvParams)
        }
        QMUISkinValueBuilder.release(alternateViewTag)
        dialog.setContentView(dialogView)
        dialog.show()
        // The listener is attached after show(), and it fires on the timed dismiss below. A null
        // endListener returns early.
        dialog.setOnDismissListener {
            endListener ?: return@setOnDismissListener
            endListener.invoke()
        }
        // Runs in the activity's lifecycleScope, so the delayed dismiss is cancelled together with
        // that scope.
        lifecycleScope.launch {
            delay(delayMillis)
            dialog.dismiss()
        }
    }
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached. Shows text only,
 * for 1500 ms, with no end callback.
 */
fun Fragment.showTextTip(str: String?) {
    val activity = requireActivity()
    activity.showTipDialog(str, QMUITipDialog.Builder.ICON_TYPE_NOTHING, 1500, null)
}
fun BaseActivity.showSuccessTip(str: String?, delayMillis: Long = 1500L, endListener: (() -> Unit)? = null) {
    showTipDialog(str, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, delayMillis, endListener)
}

/**
 * Creates a new root job with no parent, so cancelling it affects only its own children.
 */
fun createDefaultHandler(): CompletableJob {
    return Job(null)
}

@Synchronized
fun incrementCounter(context: Context?, key: String?): Long {
    var count: Long = 0
    try {
        val countStr: String? = y1.g.b(context,null, key, null)
        if (!TextUtils.isEmpty(countStr)) {
            count = java.lang.Long.parseLong(countStr)
        }
    } catch (e: Throwable) { }
    count += 1
    try {
        y1.g.c(context, null,key, count.toString())
    } catch (e: Throwable) { }
    return count
}

/**
 * Tries two system property keys and then a reflective static method. If all three are empty, it
 * builds 16 bytes from seconds since the epoch, the low 32 bits of nanoTime and two random ints,
 * and encodes them with CoroutineBuilders.encodeBytes. The fallback value is not stored, so each
 * such call yields a different id.
 */
fun getDeviceUuid(): String? {
    var uuid: String? = null
    if (TextUtils.isEmpty(null)) {
        uuid = h2.f.b("ro.aliyun.clouduuid")
        if (TextUtils.isEmpty(uuid)) {
            uuid = h2.f.b("ro.sys.aliyun.clouduuid")
        }
        if (TextUtils.isEmpty(uuid)) {
            // Reset to "" first so that a failed reflective call still leads to the generated
            // fallback.
            uuid = ""
            try {
                val clazz = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                uuid = clazz.getMethod("getCloudUUID")
                    .invoke(null) as String?
            } catch (e: Exception) {
            }
        }
    }
    if (TextUtils.isEmpty(uuid)) {
        // Seconds since the epoch, truncated to an Int.
        val time =
            (System.currentTimeMillis() / 1000).toInt()
        val randomA = Random().nextInt()
        val nanotime = System.nanoTime().toInt()
        val randomB = Random().nextInt()
        val bt: ByteArray = ByteUtils.intToBytes(time)
        val randomABytes: ByteArray = ByteUtils.intToBytes(randomA)
        val nanoBytes: ByteArray = ByteUtils.intToBytes(nanotime)
        val randomBBytes: ByteArray = ByteUtils.intToBytes(randomB)
        val bs: ByteArray = ByteArray(16)
        // Byte layout: 0-3 time, 4-7 nanoTime, 8-11 randomA, 12-15 randomB.
        System.arraycopy(bt, 0, bs, 0, 4)
        System.arraycopy(nanoBytes, 0, bs, 4, 4)
        System.arraycopy(randomABytes, 0, bs, 8, 4)
        System.arraycopy(randomBBytes, 0, bs, 12, 4)
        uuid = CoroutineBuilders.encodeBytes(bs)
    }
    return uuid
}
/**
 * Also clears the JVM system property of the same name. Returns "" when the file existed and
 * deletion was attempted, or when TextUtils.isEmpty("") is false; otherwise null. The deletion result itself
 * is not checked.
 */
fun deleteSystemConfigFile(fileName: String): String? {
    var returnValue: String? = ""
    try {
        // clearProperty can throw, for example on an empty key. Such failures are ignored so the
        // file step still runs.
        System.clearProperty(fileName)
    } catch (e: Throwable) {
    }

    if (TextUtils.isEmpty("")) {
        // Path relative to the external storage root, for example ".SystemConfig/name".
        val simpleFileName = ".SystemConfig" + File.separator + fileName

        try {
            if (CommonUtils.isExternalStorageAvailable()) {
                val sdPath = Environment.getExternalStorageDirectory().absolutePath
                val f = File(sdPath, simpleFileName)
                if (f.exists()) {
                    f.delete()
                    return returnValue
                }
            }
        } catch (e: Exception) {
        }
        returnValue = null
    }

    return returnValue
}

/**
 * Like deleteSystemConfigFile but returns nothing. It deletes only a regular file, so a directory
 * with that name is left in place. Delete failures and exceptions are ignored.
 */
fun clearSystemConfig(fileName: String) {
    try {
        System.clearProperty(fileName)
    } catch (e: Throwable) {
    }
    if (CommonUtils.isExternalStorageAvailable()) {
        val simpleFileName = ".SystemConfig" + File.separator + fileName
        try {
            if (CommonUtils.isExternalStorageAvailable()) {
                val f = File(Environment.getExternalStorageDirectory(), simpleFileName)
                if (f.exists() && f.isFile) {
                    f.delete()
                }
            }
        } catch (e: Exception) {
        }
    }
}

 /**
  * Does nothing unless logEnabled is set. The tag becomes "oauth_" plus logTag, and the args are
  * joined by joinLogArgs.
  */
 fun logDebug(logTag: String, vararg args: Any?) {
     if (logEnabled) {
        Log.d(
            "oauth_$logTag",
            joinLogArgs(logTag, args)
        )
    }
}

/**
 * Passes "oauth_" as the tag, so the final log tag is "oauth_oauth_". The throwable is written as
 * its full stack trace.
 */
fun logException(tr: Throwable) {
    logError("oauth_", tr)
}

fun logError(logTag: String, vararg args: Any?) {
    if (logEnabled) {
        Log.e("oauth_$logTag", joinLogArgs(logTag, args))
    }
}

/**
 * Global switches set from outside. logEnabled is checked on every logDebug and logError call.
 */
@JvmField
var traceEnabled = false
 @JvmField
 var logEnabled = false
 /**
  * The token is only ever logged as "***" or "". It is stored under "pref_trade_token" only when
  * non-empty. Any failure is recorded through SdkHelpers and printed, never rethrown.
  */
 fun saveTradeToken(bizId: v1.b?, context: Context?, tirdTokenStr: String?) {
    try {
        val tradeToken = parseTradeToken(tirdTokenStr)
        SdkLogger.log("mspl", "trade token: " + if (TextUtils.isEmpty(tradeToken)) "" else "***")
        if (!TextUtils.isEmpty(tradeToken)) {
            y1.g.c(context, bizId,"pref_trade_token", tradeToken)
        }
    } catch (th: Throwable) {
        SdkHelpers.recordException(bizId, "biz", "SaveTradeTokenError", th)
        SdkLogger.printException(th)
    }
}
/**
 * Splits on ';' and looks inside each segment shaped like result={...} for a '&'-separated
 * trade_token field. For example, 'a;result={x=1&trade_token="abc"}' yields abc, and
 * result={trade_token=abc} also yields abc. The break leaves only the inner loop, so a later
 * matching segment overrides an earlier token. Returns null when nothing matches.
 */
fun parseTradeToken(s: String?): String? {
    if (s == null || TextUtils.isEmpty(s)) return null
    var token: String? = null
    val array = s.split(";").toTypedArray()
    var i = 0
    while (i < array.size) {
        if (array[i].startsWith("result={") && array[i].endsWith("}")) {
            // 8 is the length of "result={", and the last character drops the closing brace.
            val patterns =
                array[i].substring(8, array[i].length - 1).split("&").toTypedArray()
            var j = 0
            while (j < patterns.size) {
                // The quoted form is checked first so its surrounding quotes are stripped. 13 is
                // the length of 'trade_token="', and 12 is the length of "trade_token=".
                if (patterns[j].startsWith("trade_token=\"") && patterns[j].endsWith("\"")) {
                    token = patterns[j].substring(13, patterns[j].length - 1)
                    break
                } else if (patterns[j].startsWith("trade_token=")) {
                    token = patterns[j].substring(12)
                    break
                }
                j++
            }
        }
        i++
    }
    return token
}

/**
 * Cancels the context's Job with the given cause. It is a no-op when the context has no Job.
 */
fun CoroutineContext.cancelJob(cancel: CancellationException) {
    val job = get(Job)
    job?.cancel(cancel)
}

/**
 * Joins the non-null args with "|", writing a Throwable as its stack trace. A separator is added
 * for any index above 0, so (null, "b") gives "|b" and ("a", null, 3) gives "a|3". If one arg's
 * toString fails, that arg is skipped but its separator remains. An overall failure logs the error
 * and returns a fixed marker string.
 */
fun joinLogArgs(logTag: String, args: Array<out Any?>): String {
    return try {
        if (args.isEmpty()) {
            return ""
        }
        val strb = StringBuffer()
        for ((i, it) in args.withIndex()) {
            if (it == null) continue
            if (i != 0) {
                strb.append("|")
            }
            try {
                if (it is Throwable) {
                    strb.append(Log.getStackTraceString(it))
                } else {
                    strb.append(it.toString())
                }
            } catch (e2: Exception) {
            }
        }
        strb.toString()
    } catch (t: Throwable) {
        Log.e(logTag, "converArrayToString t: $t")
        "converArrayToString null"
    }
}

/**
 * Throws CancellationException if the context's Job is no longer active. It is a no-op without a
 * Job.
 */
fun CoroutineContext.checkJobActive() {
    val job = get(Job)
    job?.ensureActive()
}

/**
 * Forwards its arguments unchanged to fuse and returns the resulting flow.
 */
@OptIn(InternalCoroutinesApi::class)
fun <E> FusibleFlow<E>.createChannel(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<E> = fuse(context,capacity,onBufferOverflow)

/**
 * Expects a full APK Signing Block: an 8-byte size, then length-prefixed id-value pairs, then a
 * trailing 24 bytes (the repeated size and the 16-byte magic). Each pair holds an 8-byte
 * little-endian length, a 4-byte id and length-4 value bytes. Values are slices sharing content
 * with the input. A repeated id overwrites the value but keeps its first position in the map. For
 * capacity 100, the pairs are read from bytes 8 up to 76.
 */
fun parseSigningBlockPairs(apkSigningBlock: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {
    if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
        throw IllegalArgumentException("ByteBuffer byte order must be little endian")
    }

    val APK_SIGNING_BLOCK_LAST_HEAD_SIZE = 24

    val pairsEndOffset =
        apkSigningBlock.capacity() - APK_SIGNING_BLOCK_LAST_HEAD_SIZE
    if (pairsEndOffset < 8) {
        throw IllegalArgumentException("end < start: $pairsEndOffset < 8")
    }
    val capacity = apkSigningBlock.capacity()
    if (pairsEndOffset > apkSigningBlock.capacity()) {
        throw IllegalArgumentException(
            "end > capacity: $pairsEndOffset > $capacity"
        )
    }
    // The caller's position and limit are restored in finally, even if slicing fails, so the input
    // buffer looks untouched afterwards.
    val originalLimit = apkSigningBlock.limit()
    val originalPosition = apkSigningBlock.position()
    val pairs: ByteBuffer
    try {
        apkSigningBlock.position(0)
        apkSigningBlock.limit(pairsEndOffset)
        // slice() starts at the current position, so the view skips the leading 8-byte size and
        // ends at pairsEndOffset.
        apkSigningBlock.position(8) // keep position to call slice()
        pairs = apkSigningBlock.slice()
        pairs.order(apkSigningBlock.order())
    } finally {
        apkSigningBlock.position(0)
        apkSigningBlock.limit(originalLimit)
        apkSigningBlock.position(originalPosition)
    }

    val map = LinkedHashMap<Int, ByteBuffer>()
    var entryIndex = 0
    while (pairs.hasRemaining()) {
        entryIndex++
        if (pairs.remaining() < 8) {
            throw qb.a_2("Insufficient data to read size of APK Signing Block entry #$entryIndex")
        }
        val lenLong = pairs.long
        // The length must cover at least the 4-byte id and must fit in an Int for the position
        // arithmetic below.
        if (lenLong < 4 || lenLong > Integer.MAX_VALUE) {
            throw qb.a_2("APK Signing Block entry #$entryIndex size out of range: $lenLong")
        }
        val len = lenLong.toInt()
        // The length counts the id plus the value, so the next entry begins len bytes after the
        // length field. For example, len 12 means a 4-byte id and an 8-byte value.
        val nextEntryPos = pairs.position() + len
        if (len > pairs.remaining()) {
            throw qb.a_2(
                "APK Signing Block entry #" + entryIndex + " size out of range: " + len + ", available: " + pairs.remaining()
            )
        }
        val id = pairs.int
        val valueLen = len - 4
        val value: ByteBuffer?
        if (valueLen >= 0) {
            val originalLimit = pairs.limit()
            val position = pairs.position()
            val safeAdd = position + valueLen
            // safeAdd < position catches Int overflow, and the limit check catches a value that
            // runs past the region.
            if (safeAdd < position || safeAdd > originalLimit) {
                throw BufferUnderflowException()
            }
            pairs.limit(safeAdd)
            try {
                val slicedValue = pairs.slice()
                slicedValue.order(pairs.order())
                value = slicedValue
                pairs.position(safeAdd)
            } finally {
                // Restores the limit so the outer loop can read the remaining pairs.
                pairs.limit(originalLimit)
            }
        } else {
            throw IllegalArgumentException("size: $valueLen")
        }
        map[id] = value
        pairs.position(nextEntryPos)
    }
    // A region without any pair is rejected rather than returned as an empty map.
    if (map.isEmpty()) throw qb.a_2("not have Id-Value Pair in APK Signing Block entry #$entryIndex")

    return map
}

/**
 * Returns null for a missing path or a non-file. Otherwise it locates the ZIP End of Central
 * Directory (EOCD), rejects ZIP64 archives, derives the central directory offset and searches
 * before it for the signing block. Format errors are thrown, not returned as null. The file is
 * always closed in finally.
 */
fun getApkSigningBlock(apkFile: File): ByteBuffer? {
    if (!apkFile.exists() || !apkFile.isFile) {
        return null
    }
    var rafApkFile: RandomAccessFile? = null
    try {
        rafApkFile = RandomAccessFile(apkFile, "r")
        var eocd: pb.b<ByteBuffer, Long>? = null
        // 22 bytes is the minimum size of a ZIP EOCD record, so shorter files cannot hold one.
        if (rafApkFile.length() >= 22) {
            eocd = SdkHelpers.findEndOfCentralDirectory(rafApkFile, 0)
            if (eocd == null) {
                eocd = SdkHelpers.findEndOfCentralDirectory(rafApkFile, 65535)
            }
        }
        if (eocd == null) {
            throw qb.a_2("Not an APK file: ZIP End of Central Directory record not found")
        }
        val eocdBuf = eocd.a
        val eocdOffset = eocd.b
        // A ZIP64 locator is 20 bytes long and sits directly before the EOCD, so its signature is
        // checked at that spot.
        if (eocdOffset >= 20) {
            rafApkFile.seek(eocdOffset - 20)
            if (rafApkFile.readInt() == 0x504b0607) {
                throw qb.a_2("ZIP64 APK not supported")
            }
        }
        val cdStartOffset: Long = CommonUtils.getCentralDirectoryOffset(eocdBuf, eocdOffset)
        // Only the first component of the search result is returned.
        return CommonUtils.findApkSigningBlock(rafApkFile, cdStartOffset).a
    } finally {
        rafApkFile?.close()
    }
}


/**
 * Passing a null receiver returns the last sticky battery broadcast without registering anything.
 * If there is no broadcast, fixed defaults are returned and temperature is left to BatteryInfo's
 * default. Missing extras become -1, except temperature, which becomes 0.
 */
fun getBatteryInfo(context: Context): BatteryInfo {
    val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    if(intent == null)return BatteryInfo(
        isCharging = false,
        chargePlug = -1,
        batteryPct = 0.0,
        health = 2,
        technology = "",
        batteryCapacity = 0.0,
        voltage = 0
    )
    // 获取充电状态
    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
    // A full battery also counts as charging.
    val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL
    // 每种充电方式的值也是不一样 BatteryManager.BATTERY_PLUGGED_AC为1，BatteryManager.BATTERY_PLUGGED_USB为2
    val chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    // 额外：获取电池健康状态
    val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);

    // 获取电池容量
    var batteryCapacity: Double = -1.0;
    // Reads the capacity through the hidden PowerProfile class by reflection. On any failure it
    // stays -1.0.
    try {
        val powerProfile = "com.android.internal.os.PowerProfile"
        val mPowerProfile: Any = Class.forName(powerProfile)
            .getConstructor(Context::class.java).newInstance(context)
        batteryCapacity = Class.forName(powerProfile)
            .getMethod("getAveragePower", String::class.java)
            .invoke(mPowerProfile, "battery.capacity") as Double
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    // 获取当前电量百分比
    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    var batteryPct = 0.0;
    // The percentage is rounded to two decimals. For example, level 1 and scale 3 give 33.333…,
    // then 3333.33, then 3333, then 33.33. With scale 0 the division yields NaN or Infinity, and
    // the catch absorbs roundToLong's NaN exception.
    if(level != -1 && scale != -1){
        batteryPct = level / scale.toFloat() * 100.0;
        val roundedDouble = batteryPct * 100
        try {
            batteryPct = roundedDouble.roundToLong() / 100.0
        } catch (e: Exception) {
        }
    }

    // 额外：电池技术
    var technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""

    // 额外：电池电压
    val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
    return BatteryInfo(
        isCharging = isCharging,
        chargePlug = chargePlug,
        batteryPct = batteryPct,
        health= health,
        technology=technology,
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
        batteryCapacity = batteryCapacity,
        voltage = voltage
    )
}



/**
 * Throws IllegalStateException when the context carries no Job, instead of returning null.
 */
val CoroutineContext.job: Job
    get() = get(Job)
        ?: error("Current context doesn't contain Job in it: $this")

/**
 * The order matters: a class that is both an AndroidScopeComponent and a KoinComponent gets its
 * own scope. Any other receiver falls back to the global root scope, and this throws if Koin has
 * not been started.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class) fun ComponentCallbacks.getKoinScope(): org.koin.core.scope.Scope {
    return when (this) {
        is org.koin.android.scope.AndroidScopeComponent -> scope
        is org.koin.core.component.KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> { org.koin.core.context.GlobalContext.getOrNull()?.scopeRegistry?.rootScope ?: error("KoinApplication has not been started") }
    }
}


/**
 * Forwards to invokeOnCompletion. With invokeImmediately true, the handler runs right away if the
 * job has already completed.
 */
@OptIn(InternalCoroutinesApi::class)
fun Job.invokeOnCompletionSafe(
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: CompletionHandler
): DisposableHandle {
    return invokeOnCompletion(onCancelling, invokeImmediately, handler)
}

fun <T> createLazyByMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return kotlin.lazy(mode, initializer)
}
/**
 * Without a mode argument, kotlin.lazy uses synchronized initialization.
 */
fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> {
    return kotlin.lazy(initializer)
}
/**
 * Throws on NaN and clamps out-of-range values to the Int bounds. Math.round rounds half up, so
 * 2.5 becomes 3 and -2.5 becomes -2.
 */
fun roundToInt(value: Double): Int {
    if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    if (value > Int.MAX_VALUE) return Int.MAX_VALUE
    if (value < Int.MIN_VALUE) return Int.MIN_VALUE
    return Math.round(value).toInt()
}

/**
 * A null receiver is a no-op. Every Throwable thrown by close(), Errors included, is swallowed.
 */
fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (ignored: Throwable) {
    }
}
