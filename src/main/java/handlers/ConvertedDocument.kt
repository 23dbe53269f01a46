package handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import app.dialog.KeyValueStore
import app.file.DownloadFile
import app.file.FileRepository
import app.file.UploadExcelInfo
import app.file.UploadPptInfo
import app.file.UploadWordInfo
import fileutil.FileUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * What a PDF conversion makes of the PDF's page images, by PdfConvertActivity's convert type
 * (0 Word, 1 PPT, 2 Excel, 3 long image). Word, PPT and Excel give a new document folder under the
 * documents root, named as parseFileNameInfo reads it ("word识别_", "ppt识别_", "excel识别_" and a
 * time), holding the page images: the backend's Word document id is kept in the key-value store
 * under the folder name (WordDetailActivity fetches the .docx with it), the PPT and Excel files are
 * downloaded into it as result.pptx / result.xlsx. The long image is one image of the pages, one
 * under another, beside them.
 */
object ConvertedDocument {
    /** The result's path (the document folder, or the long image); throws when the backend fails. */
    suspend fun make(context: Context, repository: FileRepository, convertType: Int, pages: List<String>): String {
        if (convertType == 3) {
            return joinPages(pages, File(File(pages[0]).parentFile, "long_image_${timestamp()}.jpg")).path
        }
        val prefix = when (convertType) {
            0 -> "word识别_"
            1 -> "ppt识别_"
            2 -> "excel识别_"
            else -> throw IllegalArgumentException("Unknown convert type $convertType")
        }
        val folder = File(FileUtils.getDirPath(context), prefix + timestamp())
        folder.mkdirs()
        try {
            val images = pages.map { File(it).copyTo(File(folder, File(it).name), true) }
            val parts = images.map {
                MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/jpeg".toMediaType()))
            }
            when (convertType) {
                0 -> KeyValueStore.put(UploadWordInfo(repository, parts, folder.name)().id, folder.name)
                1 -> download(repository, UploadPptInfo(repository, parts)().oss_url, File(folder, "result.pptx"))
                else -> download(repository, UploadExcelInfo(repository, parts)().oss_url, File(folder, "result.xlsx"))
            }
        } catch (e: Exception) {
            // No half-made document is left in the list.
            folder.deleteRecursively()
            throw e
        }
        return folder.path
    }

    /** The pages one under another at the widest page's width (narrower ones left-aligned on white), as JPEG. */
    fun joinPages(pages: List<String>, target: File): File {
        val sizes = pages.map { path ->
            BitmapFactory.Options().also { it.inJustDecodeBounds = true; BitmapFactory.decodeFile(path, it) }
        }
        if (sizes.any { it.outWidth <= 0 }) throw IOException("unreadable page image")
        val joined = Bitmap.createBitmap(sizes.maxOf { it.outWidth }, sizes.sumOf { it.outHeight }, Bitmap.Config.RGB_565)
        val canvas = Canvas(joined)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        pages.forEach { path ->
            val page = BitmapFactory.decodeFile(path)
            canvas.drawBitmap(page, 0f, top, null)
            top += page.height
            page.recycle()
        }
        if (!FileUtils.saveBitmap(joined, target)) throw IOException("long image not written")
        joined.recycle()
        return target
    }

    private suspend fun download(repository: FileRepository, url: String, target: File) {
        if (url.isEmpty()) throw IOException("no file to download")
        DownloadFile(repository, url, target.path)(FlowCollector { })
    }

    private fun timestamp(): String = SimpleDateFormat("yyyyMMddHHmmssSS").format(Calendar.getInstance().time)
}
