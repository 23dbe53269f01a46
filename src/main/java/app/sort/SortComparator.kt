package app.sort

import com.ralterix.android.filemanager.model.FileItem

/** Orders file items; kind 8 (the home list of recent documents) puts the last modified first. */
class SortComparator(private val kind: Int) : Comparator<FileItem> {
    override fun compare(a: FileItem, b: FileItem): Int = when (kind) {
        8 -> b.modifiedTime.compareTo(a.modifiedTime)
        else -> 0
    }
}
