/*
 * Collects unrelated top-level helpers: view visibility and click wrappers, colour blending in
 * linear light, Base64 image decoding, PDF page export to JPEG files, ZIP and APK signing-block
 * location, coroutine channel draining, workflow node stepping, and random and character helpers.
 * Two pieces of process-wide state live here. The first is the Application reference, which
 * getApplication fills lazily by reflection and initApplication installs or swaps, moving the
 * activity lifecycle tracker along with it. The second is cachedAdapter, which resolveRomAdapter
 * fills once from pickRomAdapter or its fallbacks and returns on every later call. For APK
 * parsing, getCentralDirectoryOffset validates the End of Central Directory record, and its result
 * is what findApkSigningBlock takes as centralDirOffset.
 */
package app.util

import ads.load.LoadedAd
import uiversion.UiVersionAdapter
import app.callback.FlowNode
import app.callback.WorkFlow
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import app.log.Logger
import log.AdLogger
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.math.pow
import kotlin.random.Random
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import click.SafeClickListener
import pdf.PdfRenderer
import odm.OdmAdapter
import apksigning.ApkSigningBlock
import apkformat.ApkFormatException
import romimpl.RomAdapterImpl
import xiaomi.XiaomiAdapter
import rom.RomAdapter
import vendor.HonorAdapter
import vendor.HuaweiAdapter
import vendor.OppoAdapter
import vendor.RealmeAdapter
import fallback.FallbackAdapter
import android.util.Base64
import appcore.ActivityLifecycleTracker
import appcore.ActivityTask
import appcore.ExecutorCache
import appcore.ExecutorPool

/**
 * Backing store for getApplication; it is written only by initApplication, which also keeps the
 * activity lifecycle tracker registered on whichever instance is held here.
 */
private var application: Application? = null

/**
 * Memo for resolveRomAdapter: once set, that function returns it without re-checking the device or
 * the passed context; nothing here resets it, so assigning it from outside changes the result of
 * every later call.
 */
var cachedAdapter: RomAdapter? = null

/**
 * 防抖变式
 */
fun View.setSafeClickListener(block: ((View) -> Unit)) {
    this.setOnClickListener(SafeClickListener(200L, block))
}

/**
 * Uses VISIBLE or GONE, never INVISIBLE, so a hidden view also gives up its layout space.
 */
fun View.setVisible(isVisible: Boolean) {
    if (isVisible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

fun Any?.throwOnFailure() {
    ResultUtils.throwOnFailure(this)
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/**
 * sRGB decoding curve on a 0..1 channel: linear segment at or below the threshold, power curve
 * above. Example: 0.5 gives (0.555 / 1.055)^2.4 ≈ 0.214.
 */
fun srgbToLinear(channel: Float): Float {
    return if (channel <= 0.04045f) channel / 12.92f
    else ((channel + 0.055f) / 1.055f).toDouble().pow(
        2.4000000953674316
    ).toFloat()
}

/**
 * Inverse of srgbToLinear, using the exponent 1/2.4. Example: 0.214 gives 0.214^(1/2.4) * 1.055 -
 * 0.055 ≈ 0.5, undoing the example above.
 */
fun linearToSrgb(channel: Float): Float {
    return if (channel <= 0.0031308f) channel * 12.92f
    else (channel.toDouble().pow(
        0.4166666567325592
    ) * 1.0549999475479126 - 0.054999999701976776).toFloat()
}

/**
 * Returns null when the text is not valid Base64 or any step throws, because every Throwable is
 * swallowed.
 */
fun decodeDrawable(
    activity: Activity,
    base64: String
): BitmapDrawable? {
    var smaliDrawable: BitmapDrawable? = null
    var stream: ByteArrayInputStream? = null
    try {
        //decode
        val byteArray: ByteArray = Base64.decode(base64, Base64.DEFAULT)
        stream = ByteArrayInputStream(byteArray)
        //缩放
        val opts = BitmapFactory.Options()
        // Marks the encoded image as 480 dpi so BitmapFactory scales it to the screen density; on
        // a 240 dpi screen it decodes at half the width and height.
        opts.inDensity = 480
        opts.inTargetDensity = activity.resources.displayMetrics.densityDpi
        smaliDrawable = BitmapDrawable(
            activity.resources,
            BitmapFactory.decodeStream(stream, null, opts)
        )
    } catch (ignore: Throwable) {
    } finally {
        try {
            stream?.close()
        } catch (ig: Throwable) {
        }
    }
    return smaliDrawable
}

/**
 * A read-only mount also counts as available.
 */
fun isExternalStorageAvailable(): Boolean {
    val state = Environment.getExternalStorageState()
    if (state == null || state.isEmpty()) {
        return false
    }
    if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
        return Environment.getExternalStorageDirectory() != null
    }
    return false
}

/**
 * Result by case: an Application gives false; an Activity, Service or BackupAgent gives true; a
 * ContextWrapper recurses into its base context unless the base is itself; a non-wrapper with an
 * application context gives false; anything else gives true.
 */
fun isApplicationContext(context: Context): Boolean {
    if (context is Application) return false
    if (context is Activity || context is Service || context is BackupAgent) return true
    if (context is ContextWrapper) {
        if (context.baseContext != context) return isApplicationContext(
            context.baseContext
        )
    } else if (context.applicationContext != null) return false
    return true
}

fun checkArgument(b: Boolean) {
    if (!b) {
        throw IllegalArgumentException()
    }
}

/**
 * Renders pages through PdfRenderer with the argument 3 passed unchanged, releases the renderer
 * before touching the disk, writes each page as a quality-100 JPEG into outFile and asks the media
 * scanner to index the files. Returns an empty list when nothing rendered, when outFile is not an
 * existing directory, or when anything outside the per-page write throws.
 */
fun renderPdfPages(context: Context, parcelFileDescriptor: ParcelFileDescriptor, outFile: File): List<String> {
    val renderer = PdfRenderer()
    val pages = renderer.renderPages(context, parcelFileDescriptor, 3)
    renderer.close()
    renderer.document = null
    renderer.pageCount = 0
    if (pages.isEmpty()) return emptyList()
    val outPaths = mutableListOf<String>()
    if (!outFile.isDirectory) {
        Log.e("PdfToImage", "$outFile is not directory")
        return emptyList()
    }
    if (!outFile.exists()) {
        outFile.mkdirs()
    }
    try {
        // Each name carries the current time and the page index, so repeated exports into one
        // directory do not overwrite earlier files; written pages keep their order in the returned
        // list.
        pages.forEachIndexed{ index, page->
            val image = File(outFile, "pdf2img_${System.currentTimeMillis()}_$index.jpg")
            try {
                FileOutputStream(image).use {
                    page.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A page that couldn't be written is left out.
                return@forEachIndexed
            }
            outPaths.add(image.absolutePath)
        }
        // Only the paths actually written are scanned; the MIME types and the callback are left
        // null.
        MediaScannerConnection.scanFile(context, outPaths.toTypedArray(), null, null)
    } catch (e: Exception) {
        return emptyList()
    }
    return outPaths
}

/**
 * Returns the adapter of the first branch that matches, so branch order settles devices that fit
 * two branches. Matching is case-insensitive on Build.MANUFACTURER, Build.BRAND or Build.DISPLAY,
 * or needs a non-empty system property. Null means nothing matched, and the caller's fallbacks
 * apply.
 */
private fun pickRomAdapter(ctx: Context?, manufacturer: String, brand: String): RomAdapter? {
    when {
        manufacturer.equals("LENOVO", ignoreCase = true) ||
                brand.equals("LENOVO", ignoreCase = true) ||
                brand.equals("ZUK", ignoreCase = true) ||
                manufacturer.equals("MOTOLORA", ignoreCase = true) ||
                brand.equals("MOTOLORA", ignoreCase = true) -> return RomAdapterImpl(ctx, 12, 0)

        manufacturer.equals("MEIZU", ignoreCase = true) ||
                brand.equals("MEIZU", ignoreCase = true) ||
                Build.DISPLAY.uppercase().contains("FLYME") -> return RomAdapterImpl(ctx, 13, 0)

        manufacturer.equals("NUBIA", ignoreCase = true) ||
                brand.equals("NUBIA", ignoreCase = true) -> return RomAdapterImpl(ctx, 15, 0)

        manufacturer.equals("XIAOMI", ignoreCase = true) ||
                brand.equals("XIAOMI", ignoreCase = true) ||
                brand.equals("REDMI", ignoreCase = true) ||
                getSystemProperty("ro.miui.ui.version.name", "").isNotEmpty() ||
                manufacturer.equals("BLACKSHARK", ignoreCase = true) ||
                brand.equals("BLACKSHARK", ignoreCase = true) -> return XiaomiAdapter(ctx)

        manufacturer.equals("SAMSUNG", ignoreCase = true) ||
                brand.equals("SAMSUNG", ignoreCase = true) -> return RomAdapterImpl(ctx, 16, 0)

        manufacturer.equals("VIVO", ignoreCase = true) ||
                brand.equals("VIVO", ignoreCase = true) ||
                getSystemProperty("ro.vivo.os.version", "").isNotEmpty() -> return RomAdapterImpl(
            ctx,
            17,
            0
        )

        manufacturer.equals("ASUS", ignoreCase = true) ||
                brand.equals("ASUS", ignoreCase = true) -> return RomAdapterImpl(ctx, 8, 0)
    }

    // HONOR 且没有 EMUI 时先尝试 HonorAdapter，不可用再按华为处理
    if (brand.equals("HONOR", true)
            && getSystemProperty("ro.build.version.emui", "").isEmpty()) {
        // Reached only for this brand when the property above is empty; if the adapter reports
        // unsupported, control falls to the next when, whose first branch also matches this brand.
        val adapter = HonorAdapter(ctx)
        if (adapter.isSupported()) return adapter
    }

    return when {
        manufacturer.equals("HUAWEI", ignoreCase = true) ||
                brand.equals("HUAWEI", ignoreCase = true) ||
                brand.equals("HONOR", ignoreCase = true) ||
                getSystemProperty("ro.build.version.emui", "").isNotEmpty() -> HuaweiAdapter(ctx)

        manufacturer.equals("OPPO", ignoreCase = true) ||
                brand.equals("OPPO", ignoreCase = true) ||
                brand.equals("REALME", ignoreCase = true) ||
                getSystemProperty("ro.build.version.opporom", "").isNotEmpty() ||
                manufacturer.equals("ONEPLUS", ignoreCase = true) ||
                brand.equals("ONEPLUS", ignoreCase = true) -> OppoAdapter(ctx).let { adapter ->
            if (adapter.isSupported()) adapter else RealmeAdapter(ctx)
        }

        // A null ctx makes ctx!! throw, and the catch turns that into false, so the branch is
        // skipped instead of crashing; it is also false when the package is not installed.
        try {
            ctx!!.packageManager.getPackageInfo("com.coolpad.deviceidsupport", 0)
            true
        } catch (e: Exception) {
            false
        } -> RomAdapterImpl(ctx, 9)

        getSystemProperty("ro.odm.manufacturer", "").equals("PRIZE", ignoreCase = true) ->
            OdmAdapter(ctx, 16)

        getSystemProperty("ro.build.freeme.label", "").isNotEmpty() ->
            RomAdapterImpl(ctx, 10, 0)

        getSystemProperty("ro.build.uiversion", "").isNotEmpty() ->
            UiVersionAdapter().apply {
                // This adapter is configured through properties after construction rather than
                // through constructor arguments.
                enabled = true
                context = ctx
            }

        else -> null
    }
}

/**
 * Always returns an adapter. It takes the cached one if present; otherwise the matched adapter if
 * it reports supported; otherwise the first supported of two RomAdapterImpl candidates; otherwise
 * FallbackAdapter. The choice is cached.
 */
fun resolveRomAdapter(context: Context?): RomAdapter {
    // Non-null contexts that are not an Application are swapped for their application context, so
    // the adapter built here gets an application-level context or null rather than the caller's.
    val context = when (context) {
        null, is Application -> context
        else -> context.applicationContext
    }

    // Checked before any device inspection, so on later calls the passed context is ignored
    // entirely.
    cachedAdapter?.let { return it }

    val manufacturer = Build.MANUFACTURER
    val brand = Build.BRAND

    // An adapter that matched but reports unsupported is dropped here, not cached, and the generic
    // candidates below are tried instead.
    pickRomAdapter(context, manufacturer, brand)
        ?.takeIf { it.isSupported() }
        ?.also { cachedAdapter = it }
        ?.let { return it }

    // FallbackAdapter is taken without an isSupported check, so this chain always yields a value.
    val fallback = RomAdapterImpl(context, 14, 0).takeIf { it.isSupported() }
        ?: RomAdapterImpl(context, 11, 0).takeIf { it.isSupported() }
        ?: FallbackAdapter(27)

    cachedAdapter = fallback
    return fallback
}

//-------------------------------------------------------------

fun wrapFailure(exception: Throwable): Any = ResultUtils.createFailure(exception)

/**
 * Forwards every channel element to the collector in order and rethrows any failure unchanged.
 * With consume true the channel is cancelled whether the loop ends normally or by a throw; with
 * false it is left open for other receivers.
 */
suspend fun collectFlow(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
    try {
        for (element in channel) {
            collector.emit(element)
        }
    } catch (e: Throwable) {
        // A CancellationException is passed through as is; any other failure is wrapped in a new
        // CancellationException whose cause is the original, since cancel accepts only that type.
        if (consume) channel.cancel(e.let {
            it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").apply {
                initCause(it)
            }
        })
        throw e
    }
    if (consume) channel.cancel(null)
}

//------------------------------------------------------------------------------

fun blendColors(ratio: Float, @ColorInt color1: Int, @ColorInt color2: Int): Int {
    // Returns an endpoint unchanged when the colours are equal or ratio lies outside (0, 1),
    // skipping the conversions and their rounding.
    if (color1 == color2) {
        return color1
    } else if (ratio <= 0f) {
        return color1
    } else if (ratio >= 1f) {
        return color2
    }
    // RGB channels are unpacked to 0..1, linearised, interpolated and re-encoded. Example: black
    // and white at ratio 0.5 give linear 0.5, which re-encodes to about 0.735, that is 188 (0xBC)
    // per channel rather than 128.
    val a1 = (color1 shr 24 and 0xff) / 255f
    val r1 = srgbToLinear((color1 shr 16 and 0xff) / 255f)
    val g1 = srgbToLinear((color1 shr 8 and 0xff) / 255f)
    val b1 = srgbToLinear((color1 and 0xff) / 255f)
    val a2 = (color2 shr 24 and 0xff) / 255f
    val r2 = srgbToLinear((color2 shr 16 and 0xff) / 255f)
    val g2 = srgbToLinear((color2 shr 8 and 0xff) / 255f)
    val b2 = srgbToLinear((color2 and 0xff) / 255f)
    return Math.round(linearToSrgb((r2 - r1) * ratio + r1) * 255f) shl 16 or
            (Math.round((a2 - a1) * ratio + a1 * 255f) shl 24) or
            (Math.round(linearToSrgb((g2 - g1) * ratio + g1) * 255f) shl 8) or
            Math.round(linearToSrgb((b2 - b1) * ratio + b1) * 255f)
}

//------------------------------------------------------------------------------

fun runNextNode(workFlow: WorkFlow, data: Any?) {
    // Moves a WorkFlow to the first node after the current one whose canEnter() is true, skipping
    // nodes that refuse. Example: with nodes [A, B, C], current node A and B.canEnter() false, C
    // is entered. The node field is updated before enter runs, so enter already sees the new
    // current node.
    val currentNode = workFlow.node
    if (currentNode == null) {
        AdLogger.warn("CJAdSdk.WorkFlow", "current node is null, forget to call start() ? ")
        return
    }
    val allNodes = workFlow.nodes
    // indexOf finds the first equal element, so a node listed twice resumes from its first
    // position; a current node missing from the list ends the call with nothing changed and no
    // onFinish.
    val currNodeIndex = allNodes.indexOf(currentNode)
    if (currNodeIndex == -1) return
    //在coll 数组中找到第一个符合条件node
    val nextNode = allNodes.withIndex().firstOrNull { idxNode ->
        val index = idxNode.index
        val node = idxNode.value
        index > currNodeIndex
                && node.canEnter()
    }?.value
    // Also set to null when nothing qualifies, so after onFinish the workflow holds no current
    // node.
    workFlow.node = nextNode
    if (nextNode == null) {
        AdLogger.info("CJAdSdk.WorkFlow", "nextNode not found, work flow exit.")
        workFlow.onFinish()
    } else {
        AdLogger.info("CJAdSdk.WorkFlow", "nextNode found, ready to enter.")
        nextNode.enter(workFlow, data)
    }
}

/**
 * Calls the node's forward with null data; how forward uses the workflow is up to FlowNode.
 */
fun startNode(node: FlowNode, workFlow: WorkFlow) {
    node.forward(workFlow, null)
}

/**
 * Locates the APK Signing Block that sits directly before the ZIP Central Directory. Its last 24
 * bytes are an 8-byte size followed by a 16-byte magic, and the same size is stored again in its
 * first 8 bytes; the size counts everything except those first 8 bytes.
 */
@Throws(IOException::class, ApkFormatException::class)
fun findApkSigningBlock(
    apk: RandomAccessFile, centralDirOffset: Long): ApkSigningBlock {
    // ZIP Central Directory offset
    if (centralDirOffset < 32L) throw ApkFormatException(
        "APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset"
    )

    // Reads the 24 bytes just before centralDirOffset: the size field at 0 and the two magic
    // halves at 8 and 16.
    var bb = ByteBuffer.allocate(24)
    bb.order(ByteOrder.LITTLE_ENDIAN)
    apk.seek(centralDirOffset - bb.capacity())
    apk.readFully(bb.array(), bb.arrayOffset(), bb.capacity())
    if (bb.getLong(8) != 0x20676953204b5041L ||  // 'APK Sig ' in little endian
        bb.getLong(16) != 0x3234206b636f6c42L
    ) // 'Block 42' in little endian
        throw ApkFormatException("No APK Signing Block before ZIP Central Directory")

    // Size of the APK Signing Block without its first 8 bytes
    val blockSize = bb.getLong(0)

    // The block must be at least as large as its own 24-byte footer, and size + 8 must fit an Int
    // so the whole block can be read into one ByteBuffer.
    if (blockSize < bb.capacity() || blockSize > Int.MAX_VALUE - 8) throw ApkFormatException(
    "APK Signing Block size out of range: $blockSize"
    )

    // Example: blockSize 4088 gives totalSize 4096, so with the Central Directory at offset 10000
    // the block starts at 5904.
    val totalSize = (blockSize + 8).toInt()
    // APK Signing Block offset
    val apkSigningBlockOffset = centralDirOffset - totalSize
    if (apkSigningBlockOffset < 0) throw ApkFormatException(
        "APK Signing Block offset out of range: $apkSigningBlockOffset"
    )
    bb = ByteBuffer.allocate(totalSize)
    bb.order(ByteOrder.LITTLE_ENDIAN)
    apk.seek(apkSigningBlockOffset)
    apk.readFully(bb.array(), bb.arrayOffset(), bb.capacity())
    // The size at the start of the block must equal the one in the footer, or the block is
    // rejected.
    val blockSizeFooter = bb.getLong(0)
    if (blockSizeFooter != blockSize) throw ApkFormatException(
        "APK Signing Block sizes in header and footer do not match: " +
                "$blockSizeFooter vs $blockSize"
    )
    // bb holds the whole block, from the leading size through the magic, and is passed along with
    // its file offset.
    return ApkSigningBlock(bb, apkSigningBlockOffset)
}

//------------------------------------------------------------------------------------

fun getApplication(): Application {
    // Returns the stored instance when set. Otherwise it reflects ActivityThread.getApplication on
    // the thread from ActivityLifecycleTracker.currentThread() and installs the result through
    // initApplication. Throws NullPointerException when reflection yields nothing, since
    // initApplication ignores null.
    if (application != null) return application!!

    var app: Application? = null
    try {
        val clazz = Class.forName("android.app.ActivityThread")
        val thread: Any? = ActivityLifecycleTracker.currentThread()
        if (thread != null) {
            //ActivityThread中获取 Application
            val getApplicationMethod = clazz.getMethod("getApplication")
            app = getApplicationMethod.invoke(thread) as Application?
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    initApplication(app)
    if (application == null) {
        throw NullPointerException("reflect failed.")
    }
    // getCurrentProcessName may call getApplication again; application is already set here, so
    // that call returns at once instead of repeating the reflection.
    Log.i("Utils", "${getCurrentProcessName()} reflect app success.")
    return application!!
}

@Suppress("DEPRECATION")
private fun getCurrentProcessName(): String? {
    // Tries three sources in turn, each only while the name is still empty: /proc/<pid>/cmdline,
    // then ActivityManager's running processes matched by pid, then reflection through the
    // Application's mLoadedApk field. May return an empty string or null when all of them fail.
    var currentProcessName: String? = ""
    try {
        val file = File("/proc/" + Process.myPid() + "/" + "cmdline")
        val mBufferedReader = BufferedReader(FileReader(file))
        // cmdline ends in NUL bytes; the trim removes them and any other characters up to the
        // space at both ends. A null readLine throws here and lands in the catch, which sets the
        // name to empty.
        currentProcessName = mBufferedReader.readLine().trim { it <= ' ' }
        mBufferedReader.close()
    } catch (e: Exception) {
        e.printStackTrace()
        currentProcessName = ""
    }
    if (TextUtils.isEmpty(currentProcessName)) {
        // 第二种方式：通过ActivityManager.getRunningAppProcesses()
        try {
            val processes = (getApplication().getSystemService("activity") as ActivityManager?)?.runningAppProcesses
            if (processes != null && processes.isNotEmpty()) {
                val myPid = Process.myPid()
                for (info in processes) {
                    if (info.pid == myPid && info.processName != null) {
                        currentProcessName = info.processName
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        if (TextUtils.isEmpty(currentProcessName)) {
            // 第三种方式：通过反射mLoadedApk.mActivityThread获取进程名
            try {
                val field: Field = getApplication().javaClass.getField("mLoadedApk")
                field.isAccessible = true
                val loadApk = field.get(getApplication())
                val threadField: Field = loadApk!!.javaClass.getDeclaredField("mActivityThread")
                threadField.isAccessible = true
                val activityThread = threadField.get(loadApk)
                val method = activityThread!!.javaClass.getDeclaredMethod("getProcessName")
                currentProcessName = method.invoke(activityThread) as String?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return currentProcessName
}

/**
 * Null is logged and ignored. The first non-null call stores the application, registers the
 * lifecycle tracker and runs ActivityTask(0) once on a shared executor. A later call with the same
 * instance does nothing; with a different one, the tracker moves to the new application without
 * rerunning the task.
 */
fun initApplication(app: Application?) {
    if (app == null) {
        Log.e("Utils", "app is null.")
        return
    }
    if (application == null) {
        application = app
        application!!.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        val task = ActivityTask(0)
        // 从缓存中取出（不存在则创建）执行器
        val executorMap = ExecutorCache.executors
        // Holding the cache map's lock makes lookup and insertion one step, so two threads
        // reaching this block get the same executor for keys -2 and 5 instead of each creating
        // one.
        val executor: Executor = synchronized(executorMap) {
            val map = executorMap[-2]
            if (map == null) {
                val newMap = ConcurrentHashMap<Int, ExecutorService>()
                val created = ExecutorPool.newExecutor()
                newMap[5] = created
                executorMap[-2] = newMap
                created
            } else {
                var cached = map[5]
                if (cached == null) {
                    cached = ExecutorPool.newExecutor()
                    map[5] = cached
                }
                cached
            }
        }
        executor.execute(task)
    } else {
        if (application == app) {
            return
        }
        //解除注册原 application 相关监听器
        val lifecycleTracker = ActivityLifecycleTracker
        // Activities recorded under the old application are dropped before re-registering, so the
        // tracker starts empty for the new one.
        lifecycleTracker.activities.clear()
        application!!.unregisterActivityLifecycleCallbacks(lifecycleTracker)

        application = app
        application!!.registerActivityLifecycleCallbacks(lifecycleTracker)
    }
}

/**
 * Reads the End of Central Directory record at the buffer's position: the Central Directory size
 * at +12 and its offset at +16, both unsigned 32-bit little-endian values widened to Long by the
 * mask. Example: offset 1000 and size 200 pass only when the EOCD starts at 1200, so nothing may
 * lie between the two.
 */
@Throws(ApkFormatException::class)
fun getCentralDirectoryOffset(zipCentralDirectory: ByteBuffer, zipEndOfCentralDirectoryOffset: Long): Long {
    require(zipCentralDirectory.order() == ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
    val centralDirOffset = zipCentralDirectory.getInt(zipCentralDirectory.position() + 16).toLong() and 0xffffffffL

    if (centralDirOffset > zipEndOfCentralDirectoryOffset) {
        throw ApkFormatException("ZIP Central Directory offset out of range: $centralDirOffset. ZIP End of Central Directory offset: $zipEndOfCentralDirectoryOffset"
        )
    }

    require(zipCentralDirectory.order() == ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
    val cdSize = zipCentralDirectory.getInt(
        zipCentralDirectory.position() + 12
    ).toLong() and 0xffffffffL
    if (centralDirOffset + cdSize != zipEndOfCentralDirectoryOffset) {
        throw ApkFormatException("ZIP Central Directory is not immediately followed by End of Central Directory")
    }
    return centralDirOffset
}

/**
 * Uses the component's own Koin when it is a KoinComponent, otherwise the global context; error()
 * throws IllegalStateException when no Koin application has been started.
 */
fun getKoin2(component: ComponentCallbacks): Koin {
    return if (component is KoinComponent) {
        component.getKoin()
    } else {
        GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
    }
}

//---------------

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
val Continuation<*>.cancellableContinuation: CancellableContinuation<*>
    get() = kotlinx.coroutines.getOrCreateCancellableContinuation(this as Continuation<Any?>)

//-------------
fun CancellableContinuation<*>.setCancelHandler(handler: CompletionHandler) {
    // invokeOnCancellation allows one handler per continuation, so a second call on the same
    // continuation throws IllegalStateException.
    invokeOnCancellation(handler)
}

//------

fun Random.nextInt(range: IntRange): Int {
    // IntRange.last is inclusive while Random.nextInt(from, until) excludes until, hence the
    // shifts below; an empty range throws IllegalArgumentException.
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }

    val start = range.first
    val end = range.last

    // Three cases avoid overflow in end + 1. Example: 5..Int.MAX_VALUE takes the second branch,
    // nextInt(4, MAX_VALUE) + 1, which yields 5..MAX_VALUE; Int.MIN_VALUE..Int.MAX_VALUE takes the
    // third and draws from every Int.
    return if (end < Int.MAX_VALUE) {
        this.nextInt(start, end + 1)
    } else if (start > Int.MIN_VALUE) {
        this.nextInt(start - 1, end) + 1
    } else {
        this.nextInt()
    }
}

/**
 * Matches the no-break space and other Unicode spaces, with U+2000..U+200B as an inclusive range,
 * so the zero-width space counts; ASCII space, tab and line breaks are not matched.
 */
fun Char.isUnicodeSpace(): Boolean =
    this == '\u00A0' || this == '\u1680' || this in '\u2000'..'\u200B' || this == '\u202F' || this == '\u205F' || this == '\u3000'

/**
 * This helper and the two below only write a fixed message with the given values to Logger; no
 * receiver ad is read.
 */
fun LoadedAd.logAdClicked() {
    Logger.log("AdCallback onAdClicked ")
}

fun LoadedAd.logAdShow(width: Int, height: Int) {
    Logger.log("AdCallback onAdShow width $width , height $height")
}

fun logAdShowFail(code: Int, message: String?) {
    Logger.log("AdCallback onAdShowFail code $code, message $message")
}
