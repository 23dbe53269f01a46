package capture

/** The camera screen's bottom menu (BottomMenuView): album, shutter, and done with the shots kept. */
interface BottomMenuInterface {
    fun onAlbumClick()

    fun onShutterClick()

    fun onDoneClick()
}
