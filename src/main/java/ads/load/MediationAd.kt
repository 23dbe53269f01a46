package ads.load

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import com.bykv.vk.openvk.api.proto.Bridge
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import log.AdLogger
import java.util.function.Function

/**
 * A network ad as the mediation SDK drives it through a vendor adapter (ks/adapter): this object is
 * the bridge (gmBridge) of its load, which the adapter loader and the adapter's ad report to.
 *
 * Events are SparseArrays with the event id under -99999987 (and the return type under -99999985):
 * 60000 loaded, 60001 load failed (the loader holds code and message), 8128 an adapter ad hands
 * itself over under 8035; then 1008/60002/60009/60011 shown, 1009/60004 clicked, 60007 rewarded,
 * 1014/60006 closed, 60010 show failed, 1016/60012 left the app.
 * To show, the adapter ad (an [AdnAdapterBaseFunction] or [Bridge]: the one handed over with 8128, or
 * one of the loaded ads) is called with [METHOD_SHOW] and the Activity under [KEY_CONTEXT]; a feed
 * ad's view is asked with [METHOD_VIEW] (the Context under [KEY_CONTEXT]), answered as a View.
 */
open class MediationAd : LoadedAd, Function<SparseArray<Any?>, Any?> {
    private val main = Handler(Looper.getMainLooper())
    private val loaded = CompletableDeferred<LoadResult>()
    private var loader: MediationAdLoaderBaseFunction? = null
    private var listener: AdListener? = null
    private var shown = false
    private var finished = false

    /** The adapter's ad that shows this one. */
    var adapterAd: Any? = null
        private set

    /** The view a feed ad is shown in, once it has one. */
    var view: View? = null
        protected set

    /**
     * Runs the adapter's load request (on the main thread) for the loader built on this bridge, then
     * waits for its outcome; no answer within [LOAD_TIMEOUT_MS] is a failure. Before the ad SDK has
     * started (privacy consent) and for a VIP nothing is loaded.
     */
    suspend fun <L : MediationAdLoaderBaseFunction> load(newLoader: (MediationAd) -> L, request: (L) -> Unit): LoadResult {
        if (AppHolder.shouldSkipFreeAd()) return LoadFailure(AdCodes.SKIPPED, "no ad for a VIP")
        if (!AppHolder.sdkStarted.value) return LoadFailure(AdCodes.NOT_STARTED, "ad SDK not started")
        val adLoader = newLoader(this)
        loader = adLoader
        withContext(Dispatchers.Main) { request(adLoader) }
        return withTimeoutOrNull(LOAD_TIMEOUT_MS) { loaded.await() } ?: LoadFailure(AdCodes.TIMEOUT, "load timed out")
    }

    /** Shows the ad; the listener gets its events. No shown event within [SHOW_TIMEOUT_MS] fails the show. */
    fun show(activity: Activity, listener: AdListener) {
        this.listener = listener
        if (call(METHOD_SHOW, activity, Void::class.java) == UNAVAILABLE) {
            fail(AdCodes.SHOW_FAILED, "the adapter has no ad to show")
            return
        }
        main.postDelayed({ if (!shown) fail(AdCodes.SHOW_FAILED, "the ad did not show") }, SHOW_TIMEOUT_MS)
    }

    /** Starts the listener's events for an ad whose view is shown by the caller (feed). */
    fun attach(listener: AdListener) {
        this.listener = listener
    }

    /** Calls the adapter's ad with a method id and the context; [UNAVAILABLE] when there is none. */
    fun <T> call(method: Int, context: Context, returnType: Class<T>): Any? {
        val values = SparseArray<Any?>()
        values.put(KEY_CONTEXT, context)
        return when (val ad = adapterAd) {
            is AdnAdapterBaseFunction -> ad.applyFunction(method, values, returnType)
            is Bridge -> ad.call(method, ValueSet(values), returnType)
            else -> UNAVAILABLE
        }
    }

    override fun apply(values: SparseArray<Any?>): Any? {
        val event = values.get(EVENT_ID) as? Int ?: return null
        when (event) {
            60000 -> {
                if (adapterAd == null) {
                    adapterAd = (values.get(KEY_ADS) as? List<*>)?.firstOrNull { it is AdnAdapterBaseFunction || it is Bridge }
                }
                loaded.complete(LoadSuccess(this))
            }
            60001 -> loaded.complete(LoadFailure(loader?.errorCode ?: AdCodes.NO_AD, loader?.errorMessage))
            8128 -> adapterAd = values.get(KEY_AD)
            else -> main.post { dispatch(event) }
        }
        return null
    }

    private fun dispatch(event: Int) {
        val listener = listener ?: return
        if (finished) return
        when (event) {
            1008, 60002, 60009, 60011 -> if (!shown) {
                shown = true
                listener.onAdShow(this, view?.width ?: 0, view?.height ?: 0)
            }
            1009, 60004 -> listener.onAdClicked(this)
            60007 -> listener.onRewardVerify(this)
            1014, 60006 -> {
                finished = true
                listener.onAdClose(this)
            }
            60010 -> fail(AdCodes.SHOW_FAILED, "show failed")
            1016, 60012 -> AdLogger.log("CJAdSdk.AdCallback", "AdCallback onAdLeftApplication")
        }
    }

    private fun fail(code: Int, message: String) {
        if (finished) return
        finished = true
        listener?.onAdShowFail(code, message)
    }

    companion object {
        const val EVENT_ID = -99999987
        const val KEY_AD = 8035
        const val KEY_ADS = 50015
        const val METHOD_SHOW = 8140
        const val METHOD_VIEW = 8141
        const val KEY_CONTEXT = 8142
        const val LOAD_TIMEOUT_MS = 5000L
        const val SHOW_TIMEOUT_MS = 5000L

        /** The answer of [call] when the adapter handed over no ad. */
        @JvmField
        val UNAVAILABLE = Any()

        /** The slot of one ad of a placement: its id and the size it is shown in. */
        fun slot(adnId: String, width: Int = 0, height: Int = 0) =
            MediationAdSlotValueSet(adnId, width, height, 1, null, null)
    }
}
