package ads.load

import android.app.Activity

/** Loads one ad of a kind; the load's outcome is a [LoadSuccess] or a [LoadFailure]. */
interface AdLoader {
    suspend fun load(activity: Activity): LoadResult
}

/** The outcome of an [AdLoader.load]. */
sealed class LoadResult

/** The load brought an ad. */
class LoadSuccess<T : LoadedAd>(val ad: T) : LoadResult()

/** The load brought none: the network's code (80001 no ad, [AdCodes]) and message. */
class LoadFailure(val code: Int, val message: String?) : LoadResult()

/** The facade's own result codes. */
object AdCodes {
    /** The reward video was watched to its reward (EventTracker.loadAd's onResult). */
    const val REWARDED = 200

    /** The reward video was closed before its reward. */
    const val CLOSED = 0

    /** The network brought no ad. */
    const val NO_AD = 80001

    /** No answer within the load time. */
    const val TIMEOUT = -2

    /** The ad SDK has not started (no privacy consent yet). */
    const val NOT_STARTED = -3

    /** No ad for a VIP (AppHolder.shouldSkipFreeAd). */
    const val SKIPPED = -4

    /** The ad could not be shown. */
    const val SHOW_FAILED = -5
}
