package app.fragment.handlers

import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment

/**
 * Shows the documents of a list state through WhxmjyHomeListCollector (the newest six, or the
 * empty view).
 */
suspend fun WhxmjyListStateHandler(fragment: WhxmjyHomeFragment, state: List<FileItem>) {
    @Suppress("UNCHECKED_CAST")
    (WhxmjyHomeListCollector(fragment, null) as suspend (List<FileItem>) -> Unit)(state)
}
