package com.ralterix.android.word.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.ImageFileScanner
import app.album.OpenFileAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A document folder's screens (Word, Excel/PPT, PDF grid and preview): the folder they show, its
 * page images in page order, and opening the folder's result file in another app.
 */
class FileDetailViewModel : ViewModel() {
    private val directory = MutableStateFlow("")
    private val pages = MutableStateFlow<List<File>>(emptyList())

    /** The folder loadFile was last given ("" before). */
    @JvmField
    val currentDirectory: StateFlow<String> = directory.asStateFlow()

    /** The page images of [currentDirectory], in page order. */
    val files: StateFlow<List<File>> = pages.asStateFlow()

    /** Lists the folder's page images (ImageFileScanner keeps the .jpg files) into [files]. */
    fun loadFile(path: String) {
        directory.value = path
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val scan = ImageFileScanner(this@FileDetailViewModel, null) as suspend CoroutineScope.() -> List<File>
            pages.value = withContext(Dispatchers.IO, scan).sortedWith(PAGE_ORDER)
        }
    }

    /** Opens the result file at [path] in another app; "文件已丢失" when it is gone. */
    fun export(activity: FragmentActivity, path: String) {
        @Suppress("UNCHECKED_CAST")
        val open = OpenFileAction(File(path).exists(), activity, path, null) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(Dispatchers.Main, block = open)
    }

    private companion object {
        /**
         * Rendered PDF pages are pdf2img_<ms>_<i>.jpg, numbered after the last '_'; camera shots
         * are <yyyyMMddHHmmssSS>.jpg, in the order of their times; then by name.
         */
        val PAGE_ORDER: Comparator<File> = compareBy<File>(
            { ImageProcessViewModel.pageNumber(it.nameWithoutExtension.substringAfterLast('_')) ?: Long.MAX_VALUE }, { it.name }
        )
    }
}
