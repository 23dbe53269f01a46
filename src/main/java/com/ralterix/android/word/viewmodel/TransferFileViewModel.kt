package com.ralterix.android.word.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.filemanager.model.FileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The documents under the documents root (dirPath, fileutil.FileUtils.getDirPath): each folder is one
 * document, named as app.util2.CommonUtils.parseFileNameInfo reads it. loadFiles lists them, newest
 * first, into items; transferFile deletes documents.
 */
class TransferFileViewModel : ViewModel() {
    @JvmField
    var dirPath: String = ""

    private val state = MutableStateFlow<List<FileItem>>(emptyList())

    /** The documents as last loaded. */
    val items: StateFlow<List<FileItem>> get() = state

    /** items, under the name the home list reads. */
    val stateFlow: StateFlow<List<FileItem>> get() = state

    /** Lists the documents of dirPath again (off the main thread) into items. */
    fun loadFiles() {
        viewModelScope.launch { state.value = withContext(Dispatchers.IO) { listDocuments(File(dirPath)) } }
    }

    fun refresh() = loadFiles()

    /**
     * Deletes the documents' folders off the main thread, then hands onResult whether all went and
     * onDone the same (the lists reload there).
     */
    fun transferFile(
        @Suppress("UNUSED_PARAMETER") context: Context,
        files: List<FileItem>,
        onResult: (Boolean) -> Unit,
        onDone: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            val deleted = withContext(Dispatchers.IO) { files.map { File(it.path).deleteRecursively() }.all { it } }
            onResult(deleted)
            onDone(deleted)
        }
    }

    companion object {
        /** The visible folders of dir, newest first (modifiedTime in seconds). */
        @JvmStatic
        fun listDocuments(dir: File): List<FileItem> = dir.listFiles().orEmpty()
            .filter { it.isDirectory && !it.isHidden }
            .sortedByDescending { it.lastModified() }
            .map { FileItem(0, it.path, it.name, it.name, it.lastModified() / 1000, null, Uri.fromFile(it), 0, 0, true) }
    }
}
