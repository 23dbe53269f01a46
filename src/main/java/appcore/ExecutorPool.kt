package appcore

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Makes the executors kept in ExecutorCache: a cached thread pool. */
object ExecutorPool {
    fun newExecutor(): ExecutorService = Executors.newCachedThreadPool()
}
