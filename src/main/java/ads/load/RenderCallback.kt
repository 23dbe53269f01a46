package ads.load

/** Hears that an ad's view was laid out, with its size (the feed ads' show report after layout). */
fun interface RenderCallback {
    fun onRender(ad: LoadedAd, width: Int, height: Int)
}
