/*
 * Packs an integer case number and three untyped arguments into one Runnable, so that a single
 * class can carry many different deferred actions. run() picks the action by type, casts first,
 * second and third to the classes that case expects, and calls into camera, Room, ExoPlayer, ad
 * rendering, list adapter, countdown or Retrofit code. The object keeps no state besides its four
 * constructor fields, so each run performs exactly one action. Each type must be paired with
 * arguments of the matching classes, because a mismatch only shows up as a ClassCastException when
 * run() executes.
 */
package app.dispatch

import android.app.Activity
import android.view.ViewGroup
import androidx.camera.core.ImageProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.RoomDatabase
import com.allen.library.shape.ShapeTextView
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.ralterix.android.word.ui.adapter.BaseQuickAdAdapter
import com.whxm.officewords.R
import java.io.IOException
import java.util.Timer
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import ads.load.RenderCallback
import ads.load.LoadedAd as Ad
import ads.load.LoadedAd as AdData
import ads.load.MediationAd as AdViewHolder
import ads.load.MediationAd as AdViewWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import color.ColorUtils
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode

/**
 * type selects the case in run(); the three arguments mean something only in the case that reads
 * them, and each may be null only where that case casts to a nullable type.
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {
    override fun run() {
        // Types 0 to 4 pass the three arguments to a static helper in the named class; 5 to 10
        // hand them to the library's callback (Room's query callback, ExoPlayer's event dispatchers).
        when (type) {
            0 -> DefaultSurfaceProcessor.j(
                first as DefaultSurfaceProcessor?,
                second as Runnable?,
                third as Runnable?
            )
            1 -> InternalImageProcessor.a(
                first as InternalImageProcessor?,
                second as ImageProcessor.Request?,
                third as CallbackToFutureAdapter.Completer<*>?
            )
            2 -> SurfaceProcessorNode.b(
                first as SurfaceProcessorNode?,
                second as SurfaceEdge?,
                third as Map.Entry<*, *>?
            )
            3 -> AudioSource.j(
                first as AudioSource?,
                second as Executor?,
                third as AudioSource.AudioSourceCallback?
            )
            4 -> BufferedAudioStream.c(
                first as BufferedAudioStream?,
                second as AudioStream.AudioStreamCallback?,
                third as Executor?
            )
            // Type 5 copies the bind arguments from an array into a list before calling onQuery,
            // while type 6 already receives a list; both need a non-null SQL string.
            5 -> (first as RoomDatabase.QueryCallback).onQuery(
                second as String,
                (third as Array<Any?>).toList()
            )
            6 -> (first as RoomDatabase.QueryCallback).onQuery(
                second as String,
                third as List<Any?>
            )
            // In types 7 and 10 the decoder reuse evaluation may be null, but the format may not.
            7 -> (first as AudioRendererEventListener.EventDispatcher).inputFormatChanged(
                second as Format,
                third as DecoderReuseEvaluation?
            )
            // Types 8 and 9 take the window index and media period id from the dispatcher in first
            // and pass them, together with third, to the listener in second.
            8 -> (first as DrmSessionEventListener.EventDispatcher).let {
                (second as DrmSessionEventListener).onDrmSessionManagerError(
                    it.windowIndex, it.mediaPeriodId, third as Exception)
            }
            9 -> (first as MediaSourceEventListener.EventDispatcher).let {
                (second as MediaSourceEventListener).onDownstreamFormatChanged(
                    it.windowIndex, it.mediaPeriodId, third as MediaLoadData)
            }
            10 -> (first as VideoRendererEventListener.EventDispatcher).inputFormatChanged(
                second as Format,
                third as DecoderReuseEvaluation?
            )
            // The function's return value is discarded.
            11 -> {
                val showFeedAd = first as Function2<Activity, ViewGroup, Any?>
                val activity = second as Activity
                val adContainer = third as ViewGroup
                showFeedAd.invoke(activity, adContainer)
            }

            // Types 12 and 13 report the ad with the current pixel size of the holder's view. A
            // null view throws a NullPointerException, and a view that has not been laid out yet
            // reports 0 by 0.
            12 -> {
                val renderCallback = first as RenderCallback
                val ad = second as Ad
                val holder = third as AdViewHolder
                val adView = holder.view!!
                renderCallback.onRender(ad, adView.width, adView.height)
            }

            13 -> {
                val renderCallback = first as RenderCallback
                val adData = second as AdData
                val wrapper = third as AdViewWrapper
                renderCallback.onRender(adData, wrapper.view!!.width, wrapper.view!!.height)
            }

            // Both bounds must still match the adapter's pending pair. For example, with pending 3
            // and 7, a runnable holding 3 and 7 applies the range, while one still holding 2 and 7
            // from an earlier request does nothing.
            14 -> {
                val start = first as Ref.IntRef
                val adapter = second as BaseQuickAdAdapter<*>
                val end = third as Ref.IntRef
                // Only apply the range if it is still the pending one, then clear it
                val startValue = start.element
                if (startValue == adapter.pendingStart) {
                    val endValue = end.element
                    if (endValue == adapter.pendingEnd) {
                        adapter.applyRange(startValue, endValue, true)
                        // Only the runnable that applied them resets the pending bounds to -1; an
                        // older one leaves a newer range for its own runnable.
                        adapter.pendingStart = -1
                        adapter.pendingEnd = -1
                    }
                }
            }

            // Each run is one tick of a shared counter, decremented before the check. Starting at
            // 5, the ticks show the label with 4, 3, 2 and 1, and the fifth tick stops the timer
            // and enables the button in the solid primary colour. The counter must start above
            // zero to reach that branch.
            15 -> {
                val num = first as Ref.IntRef
                val dialogTimer = second as Timer
                val view = third as ShapeTextView
                // Countdown tick: enable the button once it reaches zero
                if (--num.element == 0) {
                    dialogTimer.cancel()
                    view.text = "\u6ce8\u9500"
                    ColorUtils.setSolidColorRes(view, R.color.primaryColor)
                    view.isEnabled = true
                } else {
                    view.text = "\u6ce8\u9500(" + num.element + ")"
                    ColorUtils.setSolidColorRes(view, R.color.primaryTransColor)
                    view.isEnabled = false
                }
            }

            // If the call was cancelled after its response arrived, the callback still gets a
            // failure with an IOException rather than the response.
            16 -> {
                val call = first as Call<Any?>
                val callback = second as Callback<Any?>
                val response = third as Response<Any?>?
                if (call.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            else -> {
                // Every other type number, including unknown ones, is treated as a failure
                // delivery, with third passed as the error.
                val call = first as Call<Any?>
                val callback = second as Callback<Any?>
                val error = third as Throwable?
                callback.onFailure(call, error)
            }
        }
    }
}
