package appcore

/**
 * The start-up task that initApplication runs once on the cached executor. Kind 0 is the tracker
 * library's screen-metrics preload, which sets the display metrics to the values they already
 * have, so it changes nothing and has nothing to do here.
 */
class ActivityTask(val kind: Int) : Runnable {
    override fun run() {}
}
