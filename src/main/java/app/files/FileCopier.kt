package app.files

import android.content.Context
import android.net.Uri
import java.io.File

/** Renames a document folder by copying it under the new name beside it (rename and favourite). */
object FileCopier {
    /**
     * Copies source to newName in the same folder, keeping its time, and deletes source; onCopied then
     * gets the new folder. False, with nothing changed, when source is gone, the name is taken or the
     * copy fails.
     */
    @JvmStatic
    fun copy(source: File, @Suppress("UNUSED_PARAMETER") context: Context, newName: String, onCopied: (Uri) -> Unit): Boolean {
        val target = File(source.parentFile, newName)
        if (!source.exists() || target.exists()) return false
        if (!runCatching { source.copyRecursively(target) }.getOrDefault(false)) {
            target.deleteRecursively()
            return false
        }
        target.setLastModified(source.lastModified())
        source.deleteRecursively()
        onCopied(Uri.fromFile(target))
        return true
    }
}
