package app.album

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** Has the media store scan [file]; [callback] gets whether it was indexed. */
fun MediaScanTask(context: Context, file: File, callback: (Boolean) -> Unit) {
    MediaScannerConnection.scanFile(context, arrayOf(file.path), null) { _, uri -> callback(uri != null) }
}

/** Copies [source] over [target]. */
fun copyFile(source: File, target: File) {
    source.copyTo(target, overwrite = true)
}
