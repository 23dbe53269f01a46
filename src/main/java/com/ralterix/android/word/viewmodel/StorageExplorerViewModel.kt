package com.ralterix.android.word.viewmodel

import android.content.Context
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.ralterix.android.filemanager.model.FileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/**
 * The phone-storage browser (TabLocalFragment): the folders opened below the storage root, and the
 * entries of the innermost one, listed again when a folder is opened or left and on each refresh.
 */
class StorageExplorerViewModel : ViewModel(), KoinComponent {
    /** The opened folders' paths, outermost first; empty at the storage root. */
    @JvmField
    val paths = MutableStateFlow<List<String>>(emptyList())

    /** Raised by one on each refresh, which lists the folder again. */
    @JvmField
    val counter = MutableStateFlow(0)

    /** True from a refresh until its entries are listed. */
    @JvmField
    val loading = MutableStateFlow(false)

    /** The opened folders, which the breadcrumbs follow. */
    val eventFlow: StateFlow<List<String>> get() = paths

    /** The innermost folder's entries: folders and Word / Excel files, hidden ones left out. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val stateFlow: Flow<List<FileItem>> = combine(paths, counter) { opened, _ -> opened.lastOrNull() }
        .mapLatest { folder -> listFolder(File(folder ?: root.path)) }
        .flowOn(Dispatchers.IO)
        .onEach { loading.value = false }

    private val root: File get() = Environment.getExternalStorageDirectory()

    /** Folders first, then by name; files carry a content URI of the app's FileProvider. */
    fun listFolder(folder: File): List<FileItem> {
        val context = get<Context>()
        return folder.listFiles().orEmpty()
            .filter { !it.isHidden && (it.isDirectory || it.extension.lowercase() in OFFICE_TYPES) }
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
            .map { file ->
                val uri = if (file.isDirectory) null
                else FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
                // Files on disk have no media-store id; modifiedTime is in seconds.
                FileItem(0L, file.path, file.relativeTo(root).path, file.name, file.lastModified() / 1000,
                    OFFICE_TYPES[file.extension.lowercase()], uri, 0L, file.length(), file.isDirectory)
            }
    }

    private companion object {
        val OFFICE_TYPES = mapOf(
            "doc" to "application/msword",
            "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "xls" to "application/vnd.ms-excel",
            "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        )
    }
}
