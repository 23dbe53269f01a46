package capture

/** The camera preview (FocusPreView): a tap on the picture. */
interface FocusMenuInterface {
    fun onFocus(x: Float, y: Float)
}
