package appcore

import java.util.concurrent.ExecutorService

/** The executors initApplication shares, by pool type (-2: cached) and then thread priority. */
object ExecutorCache {
    val executors = HashMap<Int, MutableMap<Int, ExecutorService>>()
}
