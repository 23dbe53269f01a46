package com.ralterix.android.word.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.AlbumConstants
import app.album.AlbumLoadCoroutine
import app.album.ConversionState
import app.album.ConvertingState
import app.album.CopyAlbumCoroutine
import app.album.ErrorState
import app.album.PrepareState
import app.album.ResultState
import app.media.query.MediaRepository
import bucket.BucketInfo
import com.ralterix.android.filemanager.model.FileItem
import fileutil.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/**
 * The album picker (AlbumActivity): the phone's albums, the images of the shown one, the picked
 * images' paths, and their copy into the folder the image screen takes them from.
 */
class AlbumViewModel : ViewModel(), KoinComponent {
    private val repository by lazy { MediaRepository(get()) }

    fun repository(): MediaRepository = repository

    /** The albums, the one with the most images first. */
    val buckets: Flow<List<BucketInfo>> = flow { AlbumLoadCoroutine(this@AlbumViewModel, this) }.flowOn(Dispatchers.IO)

    /** The shown album's images, the newest first. */
    val images = MutableStateFlow<List<FileItem>>(emptyList())

    /** The picked images' paths, in the order they were picked (kept across albums). */
    val picked = linkedSetOf<String>()

    val state = MutableStateFlow<ConversionState>(PrepareState.INSTANCE)

    fun loadImages(bucket: BucketInfo) {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) { repository.loadAlbumImages(bucket.bucketName, AlbumConstants.BUCKET_DIR) }
            items.forEach { it.selected = it.path in picked }
            images.value = items
        }
    }

    /** Picks the image, or unpicks it if it was picked. */
    fun toggle(item: FileItem) {
        item.selected = !item.selected
        if (item.selected) picked.add(item.path) else picked.remove(item.path)
    }

    /**
     * Copies the picked images as <timestamp>.jpg into the picked-images folder, emptied first;
     * Result then lists the copies, Error tells that a copy failed.
     */
    fun copyPicked(context: Context) {
        state.value = ConvertingState.INSTANCE
        val paths = picked.toList()
        viewModelScope.launch {
            val dir = pickedDir(context)
            withContext(Dispatchers.IO) {
                dir.deleteRecursively()
                dir.mkdirs()
            }
            CopyAlbumCoroutine({ ok ->
                state.value = if (ok) ResultState(dir.listFiles().orEmpty().map { it.path }.sorted()) else ErrorState("图片导入失败")
            }, paths, dir.path, context) { }
        }
    }

    companion object {
        /** Where the picked images are copied for ImageProcessActivity: the album folder of the app's cache. */
        @JvmStatic
        fun pickedDir(context: Context) = File(FileUtils.getCachePath(context), "album")
    }
}
