package app.album

/** The album picker's settings. */
object AlbumConstants {
    /** The selection of the rows whose folders (buckets) are the albums: the media store's images. */
    const val BUCKET_DIR = "media_type = 1"
}
