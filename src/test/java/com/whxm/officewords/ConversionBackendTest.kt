/*
 * Calls the app/file use-case wrappers against a LocalBackend started once for the class.
 * repository() waits until the app's start has stored a session token. page() draws a line of text
 * into a PNG, and part() wraps it as a multipart "file" field. The tests read OCR text back, check
 * a downloaded .docx with XWPFDocument, and check the error from an upload with no files.
 */
package com.whxm.officewords

import android.os.Looper
import app.api.ApiError
import app.file.DownloadFile
import app.file.FileRepository
import app.file.QueryWordUrl
import app.file.UploadPptInfo
import app.file.UploadTextRecognition
import app.file.UploadWordInfo
import backend.LocalBackend
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conversions through the app/file wrappers against the local backend (tesseract, Apache POI). */
@RunWith(RobolectricTestRunner::class)
class ConversionBackendTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun printedTextComesBackAsThatText() {
        // The recognised text must match the drawn line exactly.
        val response = runBlocking { UploadTextRecognition(repository(), part(page("HELLO OFFICE 2024")), "chi_sim")() }
        assertEquals("HELLO OFFICE 2024", response.text)
    }

    @Test
    fun twoPageImagesToWordGiveADocxWithBothPages() {
        val repository = repository()
        val save = File(RuntimeEnvironment.getApplication().filesDir, "doc/result.docx")
        runBlocking {
            // The upload returns an id; querying it gives the URL, and DownloadFile writes to the
            // save path. The empty collector drops whatever the download emits.
            val id = UploadWordInfo(repository, listOf(part(page("FIRST PAGE")), part(page("SECOND PAGE"))), "scan")().id
            DownloadFile(repository, QueryWordUrl(repository, id)().info.oss_url, save.path)(FlowCollector { })
        }
        XWPFDocument(save.inputStream()).use { doc ->
            assertEquals(2, doc.allPictures.size)
            val text = doc.paragraphs.joinToString("\n") { it.text }
            assertTrue(text, text.contains("FIRST PAGE") && text.contains("SECOND PAGE"))
            // Two pages need one break between them.
            assertEquals(1, doc.paragraphs.count { it.isPageBreak })
        }
    }

    @Test
    fun anUploadWithoutAFileGivesTheError() {
        // An empty part list must fail with this message.
        val error = assertThrows(ApiError::class.java) { runBlocking { UploadPptInfo(repository(), emptyList())() } }
        assertEquals("处理失败", error.errorMessage)
    }

    /** The repository once App's start has stored the guest session's token. */
    private fun repository(): FileRepository {
        val repository = FileRepository()
        // Up to 10 s; main-looper idling lets the start's posted work store the token.
        val end = System.currentTimeMillis() + 10_000
        while (repository.token.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no session token" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return repository
    }

    /** A page image with this line of black printed text. */
    private fun page(text: String): File {
        // A 900 x 160 white canvas with 56-pt bold black text drawn from x 30 at baseline 105,
        // inside the height.
        val image = BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB)
        with(image.createGraphics()) {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.BOLD, 56)
            drawString(text, 30, 105)
            dispose()
        }
        // Each page is a new temp file, and the part's file name comes from it.
        return File.createTempFile("page", ".png").also { ImageIO.write(image, "png", it) }
    }

    /**
     * The form field is named "file" with type image/png.
     */
    private fun part(file: File) =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/png".toMediaType()))
}
