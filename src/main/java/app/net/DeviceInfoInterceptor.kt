package app.net

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import log.AdLogger
import util.ScreenUtils
import com.pelsavel.android.me.repository.localcache.AdConfigCache
import com.pelsavel.android.me.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import app.util.CoroutineBuilders
import app.util.MiscUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import ads.load.AppHolder
import fileutil.FileUtils
import kotlin.math.roundToInt

/**
 * 设备信息上报拦截器：将表单 POST 请求改写为附带设备信息的 JSON，并检测设备信息变化。
 */
class DeviceInfoInterceptor : Interceptor {

    companion object {
        @JvmField
        val deviceInfoPaths: Set<String> = setOf(
            "v5/ad/oaidOrSerialIdBlackV8",
            "v5/ad/getAdSwitchV8"
        )

        @JvmField
        val bodyCachePaths: Set<String> = setOf(
            "v5/ad/oaidOrSerialIdBlackV8",
            "v5/ad/getAdSwitchV8"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "POST") return chain.proceed(request)
        val body = request.body
        if (body !is FormBody) return chain.proceed(request)

        val map = hashMapOf<String, String>()
        for (i in 0 until body.size) {
            map[body.encodedName(i)] = body.encodedValue(i)
        }
        map[""] = listOf(
            (AppHolder.config().identity as DeviceIdentity).oaid(),
            (AppHolder.config().identity as DeviceIdentity).serialNumber(),
            AppHolder.config().appInfo.version,
            AppHolder.config().appInfo.channel,
            AppHolder.config().appInfo.buildType,
            AdLocalCache.deviceStartTime.toString(32),
            android.os.Build.MODEL,
            AdLocalCache.registerTime.toString(32),
            (System.currentTimeMillis() / 1000).toString(32),
            AdLocalCache.androidId
        ).joinToString("|")

        val url = request.url.toString()

        if (deviceInfoPaths.any { url.contains(it) }) {
            val battery = MiscUtils.getBatteryInfo(AppHolder.context())
            val externalStorage: SpaceSize? = if (android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED) {
                val dir = android.os.Environment.getExternalStorageDirectory()
                val total = dir.totalSpace
                val usable = dir.usableSpace
                if (total > 0) SpaceSize(total, usable) else null
            } else null
            val internalStorage = externalStorage ?: run {
                val dir = android.os.Environment.getDataDirectory()
                val total = dir.totalSpace
                if (total > 0) SpaceSize(total, dir.usableSpace) else null
            }

            map[""] = listOf(
                CpuDataNativeProvider.getCpuName(),
                android.os.Build.SUPPORTED_ABIS[0],
                Runtime.getRuntime().availableProcessors().toString(),
                memoryInfo(AppHolder.context()).totalMem.toString(32),
                internalStorage?.total?.toString(32) ?: "",
                AppHolder.context().resources.displayMetrics.widthPixels.toString(),
                ScreenUtils.getStatusBarHeight(AppHolder.context()).toString(),
                AppHolder.context().resources.displayMetrics.density.toString(),
                android.os.Build.VERSION.RELEASE,
                android.os.Build.VERSION.SDK_INT.toString(),
                android.os.Build.BOOTLOADER,
                android.os.Build.BRAND,
                android.os.Build.MANUFACTURER,
                android.os.Build.BOARD,
                if (System.getProperty("java.vm.version")?.startsWith("2") == true) "" else "Dalvik",
                System.getProperty("os.version") ?: "",
                battery.health.toString(),
                battery.batteryPct.toString()
            ).joinToString("|")

            // 动态变化数据
            val batteryDynamic = MiscUtils.getBatteryInfo(AppHolder.context())
            val storageDynamic: SpaceSize? = if (android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED) {
                val dir = android.os.Environment.getExternalStorageDirectory()
                val total = dir.totalSpace
                val usable = dir.usableSpace
                if (total > 0) SpaceSize(total, usable) else null
            } else null
            val internalDynamic = storageDynamic ?: run {
                val dir = android.os.Environment.getDataDirectory()
                val total = dir.totalSpace
                if (total > 0) SpaceSize(total, dir.usableSpace) else null
            }
            map[""] = listOf(
                memoryInfo(AppHolder.context()).availMem.toString(32),
                memoryInfo(AppHolder.context()).threshold.toString(32),
                internalDynamic?.usable?.toString(32) ?: "",
                batteryDynamic.temperature.toString(),
                batteryDynamic.voltage.toString(),
                flag(batteryDynamic.chargePlug > 0),
                flag(batteryDynamic.isCharging).toString(),
                batteryDynamic.batteryCapacity.toString(),
                flag(android.provider.Settings.Secure.getInt(
                    AppHolder.context().contentResolver,
                    android.provider.Settings.Global.ADB_ENABLED, 0
                ) > 0),
                flag(isDeviceRooted()),
                flag(isProxyEnabled()),
                flag(isVpnActive()),
                simState().let {
                    flag(it != TelephonyManager.SIM_STATE_ABSENT && it != TelephonyManager.SIM_STATE_UNKNOWN)
                },
                simState().toString()
            ).joinToString("|")

            // 条件信息：仅在未拉黑或已同意隐私协议时采集
            if (AdConfigCache.isBlack == "0" || AdLocalCache.isPrivacyAgree) {
                val screenData = runBlocking(EmptyCoroutineContext) { getAdaptiveDeviceMetrics(AppHolder.context()) }
                map[""] = listOf(
                    screenData.first.roundToInt().toString(),
                    screenData.second.roundToInt().toString(),
                    screenData.third.roundToInt().toString()
                ).joinToString("|")
            }
        }

        if (bodyCachePaths.any { url.contains(it) }) {
            val lastMap = AdLocalCache.lastDeviceBody
            AdLocalCache.lastDeviceBody = GsonHolder.gson.toJson(map)
            if (!lastMap.isNullOrEmpty()) {
                // 重要变量改变检测
                val lastSettings = GsonHolder.gson.fromJson<java.util.HashMap<String, String>>(lastMap, HashMapTypeToken().type)
                val updates = hashMapOf<String, String>()
                for ((key, value) in map) {
                    lastSettings[key]?.let { lst ->
                        if (lst != value) {
                            AdLogger.log("", "key [$key] changed, cache value $lst , new value $value")
                            val v = if (lst.isBlank()) "" else {
                                val oldParts = lst.split("|")
                                val newParts = value.split("|")
                                newParts.mapIndexed { i, s ->
                                    val old = oldParts.getOrNull(i)
                                    if (!old.isNullOrEmpty() && old != s) old else ""
                                }.joinToString("|")
                            }
                            updates["_$key"] = v
                        }
                    }
                }
                map.putAll(updates)
            }
        }

        val jsonStr = GsonHolder.gson.toJson(map)
        AdLogger.log("", "origin json $jsonStr")
        val newRequest = request.newBuilder()
            .post(
                if (deviceInfoPaths.any { request.url.toString().contains(it) }) {
                    CoroutineBuilders.encrypt(jsonStr, "").toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                } else {
                    jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                }
            )
            .build()
        return chain.proceed(newRequest)
    }

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }

    private fun simState(): Int =
        (AppHolder.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState

    private fun isDeviceRooted(): Boolean {
        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) return true
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"
        )
        for (path in paths) {
            if (FileUtils.exists(path)) return true
        }
        return isSuBinaryPresent()
    }

    private fun isSuBinaryPresent(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", ""))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun isProxyEnabled(): Boolean = try {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")
        // 端口为空时视为未设置代理
        val portNumber = if (!port.isNullOrEmpty()) port.toIntOrNull() else -1
        !host.isNullOrEmpty() && portNumber != -1
    } catch (e: Exception) {
        Log.e("Proxy", "get system property failed", e)
        false
    }

    private fun isVpnActive(): Boolean {
        val manager = AppHolder.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    }
}

/** A flag as the number 1 or 0. */
private fun flag(value: Boolean): Int = if (value) 1 else 0
