package com.ralterix.android.word.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.album.ConversionState
import app.album.PrepareState
import app.media.query.FilesQuery
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.filemanager.paging.MediaPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import media.MediaFilter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sort.SortConfig
import sort.SortDirection
import sort.SortField

/**
 * The PDF pick screens (ImportPdfActivity, PdfConvertActivity): the phone's PDFs, newest first, paged
 * from the media store; the picked one's path; and where the work on it stands (state).
 */
class PdfPagerViewModel : ViewModel(), KoinComponent {
    /** The picked PDF's path, null while none is picked. */
    @JvmField
    var selectedPath: String? = null

    /** Converting while the picked PDF is worked on, then Result with the made files or Error. */
    @JvmField
    val state = MutableStateFlow<ConversionState>(PrepareState.INSTANCE)

    @Suppress("UNCHECKED_CAST")
    val pdfFiles: Flow<PagingData<FileItem>> = Pager(PagingConfig(PAGE_SIZE)) {
        MediaPagingSource(FilesQuery(arrayOf(SortConfig(SortField.DATE_MODIFIED, SortDirection.DESC)), MediaFilter.LIST), get<Context>()) as PagingSource<Int, FileItem>
    }.flow.cachedIn(viewModelScope)

    private companion object {
        const val PAGE_SIZE = 20
    }
}
