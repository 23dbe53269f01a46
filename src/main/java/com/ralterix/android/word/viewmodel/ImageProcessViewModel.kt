package com.ralterix.android.word.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.ImageFileListLoader
import app.api.ApiError
import app.dialog.KeyValueStore
import app.file.FileRepository
import app.file.ServiceRepository
import app.file.UploadTextRecognition
import app.file.UploadWordInfo
import fileutil.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import result.ErrorResult
import result.FetchSuccess
import result.Result
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * The image screen (ImageProcessActivity): the images of [currentDirectory] as pages, their
 * rotate / crop / delete, and their conversion, into a scanned Word document under [dirPath] or
 * into recognised text; [result] carries the conversion's outcome to the screen.
 */
class ImageProcessViewModel : ViewModel(), KoinComponent {
    /** Where the scanned documents' folders are made: the documents root (the screen sets it). */
    @JvmField var dirPath: String = ""

    /** The folder of the images worked on: where the album (and the camera) put them. */
    @JvmField var currentDirectory: String = AlbumViewModel.pickedDir(get<Context>()).path

    /** The pages' image files, in page order (by the times their names give). */
    val images = MutableStateFlow<List<File>>(emptyList())

    /** FetchSuccess(document folder or TextRecognitionResponse) or ErrorResult; null once handled. */
    val result = MutableStateFlow<Result?>(null)

    private val repository get() = get<ServiceRepository>() as FileRepository

    /** Lists currentDirectory's image files into [images]. */
    fun loadImages() {
        viewModelScope.launch { images.value = withContext(Dispatchers.IO) { listImages() } }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun listImages(): List<File> {
        val all = (ImageFileListLoader(this, null) as suspend CoroutineScope.() -> List<File>)(CoroutineScope(Dispatchers.IO))
        return all.filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }.sortedWith(PAGE_ORDER)
    }

    /** Deletes the page's file; the pages are listed again. */
    fun delete(file: File) = edit { file.delete() }

    /** Turns the page a quarter clockwise, in its file. */
    fun rotate(file: File) = edit {
        BitmapFactory.decodeFile(file.path)?.let { bitmap ->
            val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
            FileUtils.saveBitmap(turned, file)
        }
    }

    /**
     * Crops the page to its content: the margins that keep the colour of the page's top-left
     * corner (the background around a shot document) are cut away.
     */
    fun crop(file: File) = edit {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return@edit
        val background = bitmap.getPixel(0, 0)
        var left = bitmap.width
        var top = bitmap.height
        var right = -1
        var bottom = -1
        val row = IntArray(bitmap.width)
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            for (x in row.indices) if (!sameColour(row[x], background)) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
        if (right >= left && (right - left + 1 < bitmap.width || bottom - top + 1 < bitmap.height)) {
            FileUtils.saveBitmap(Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1), file)
        }
    }

    private val edits = Dispatchers.IO.limitedParallelism(1)

    private fun edit(change: () -> Unit) {
        viewModelScope.launch {
            // One edit at a time, so the lists come back in the order of the edits.
            images.value = withContext(edits) {
                change()
                listImages()
            }
        }
    }

    /**
     * Makes a scanned Word document of the images in [path]: a folder "word识别_<time>" under
     * dirPath holding the page images, uploaded to the backend, whose document id is kept under
     * the folder's name. Returns the folder; a failed upload leaves no folder.
     */
    suspend fun makeWord(path: String): File = withContext(Dispatchers.IO) {
        val pages = File(path).listFiles().orEmpty().filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }.sortedWith(PAGE_ORDER)
        if (pages.isEmpty()) throw ApiError(-100, "请先添加图片")
        val folder = File(dirPath, "word识别_" + SimpleDateFormat("yyyyMMddHHmmssSS").format(Date()))
        folder.mkdirs()
        try {
            val copies = pages.map { it.copyTo(File(folder, it.nameWithoutExtension + ".jpg"), true) }
            val parts = copies.map { MultipartBody.Part.createFormData("file", it.name, it.asRequestBody(JPEG)) }
            val response = UploadWordInfo(repository, parts, folder.name)()
            KeyValueStore.put(response.id, folder.name)
            folder
        } catch (e: Exception) {
            folder.deleteRecursively()
            throw e
        }
    }

    /** Recognises the text of the image at [path] (result: FetchSuccess(TextRecognitionResponse)). */
    fun recognizeText(path: String, callback: (Boolean) -> Unit) = publish(callback) {
        val image = File(path)
        UploadTextRecognition(repository, MultipartBody.Part.createFormData("file", image.name, image.asRequestBody(JPEG)), LANGUAGE)()
    }

    private fun publish(callback: (Boolean) -> Unit, job: suspend () -> Any) {
        viewModelScope.launch {
            val outcome = runCatching { job() }
            result.value = outcome.fold({ FetchSuccess(it) }, { ErrorResult(it as? ApiError ?: ApiError(-100, "处理失败")) })
            callback(outcome.isSuccess)
        }
    }

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png")
        private val JPEG = "image/jpeg".toMediaType()

        /** The recognition's language: Chinese and English mixed. */
        private const val LANGUAGE = "CHN_ENG"

        /**
         * A page's place from its name: shots and picked copies are <yyyyMMddHHmmss><milliseconds>, whose
         * milliseconds have two or three digits ("SS"), so they count from the 15th digit on; other
         * numbers are their own place. Null for a name that is no number.
         */
        fun pageNumber(name: String): Long? =
            name.toLongOrNull()?.let { if (name.length > 14) name.take(14).toLong() * 1000 + name.drop(14).toLong() else it }

        /** Pages in the order they were shot or picked, then by name. */
        val PAGE_ORDER: Comparator<File> = compareBy({ pageNumber(it.nameWithoutExtension) ?: Long.MAX_VALUE }, { it.name })

        private fun sameColour(a: Int, b: Int) =
            abs((a shr 16 and 0xFF) - (b shr 16 and 0xFF)) + abs((a shr 8 and 0xFF) - (b shr 8 and 0xFF)) + abs((a and 0xFF) - (b and 0xFF)) < 48

        /**
         * The screen's confirm: makes the Word document of the images in [path] (result:
         * FetchSuccess(document folder)), then tells [callback] whether it was made.
         */
        @JvmStatic
        fun handleImage(viewModel: ImageProcessViewModel, context: Context, path: String, callback: (Boolean) -> Unit) {
            viewModel.publish(callback) { viewModel.makeWord(path) }
        }
    }
}
