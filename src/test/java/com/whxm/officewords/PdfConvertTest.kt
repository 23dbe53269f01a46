package com.whxm.officewords

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import album.ConvertPdfToImagesBlock
import app.album.ResultState
import app.dialog.KeyValueStore
import app.file.LoginRepository
import app.file.QueryWordUrl
import app.util2.CommonUtils
import backend.LocalBackend
import com.ralterix.android.word.ui.file.LongImageDetailActivity
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import fileutil.FileUtils
import handlers.ConvertedDocument
import kotlinx.coroutines.runBlocking
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** PDF to Word / PPT / long image: the pages rendered, the document made through the backend, the long image. */
@RunWith(RobolectricTestRunner::class)
class PdfConvertTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun aTwoPagePdfIsRenderedToTwoPageImagesInOrder() {
        val pdf = File(context.cacheDir, "two.pdf")
        PDDocument().use { document ->
            document.addPage(PDPage(PDRectangle(200f, 100f)))
            document.addPage(PDPage(PDRectangle(100f, 300f)))
            document.save(pdf)
        }
        val out = File(context.cacheDir, "pdf_to_image1").apply { mkdirs() }
        val viewModel = PdfPagerViewModel()
        runBlocking { ConvertPdfToImagesBlock(viewModel, pdf.path, out.path, false)(this) }

        val pages = (viewModel.state.value as ResultState).list.map { size(it as String) }
        assertEquals(listOf(600 to 300, 300 to 900), pages)
    }

    @Test
    fun theLongImageIsThePagesOneUnderAnother() {
        val pages = listOf(image(40, 30), image(20, 50))
        val joined = ConvertedDocument.joinPages(pages, File(context.cacheDir, "long.jpg"))
        assertEquals(40 to 80, size(joined.path))
    }

    @Test
    fun convertedPagesBecomeAPptDocumentAndAWordDocumentId() {
        val repository = repository()
        val pages = listOf(image(300, 200), image(300, 200))

        val ppt = File(runBlocking { ConvertedDocument.make(context, repository, 1, pages) })
        assertEquals(File(FileUtils.getDirPath(context)), ppt.parentFile)
        assertEquals("&PPTSB&", CommonUtils.parseFileNameInfo(ppt.name).typeTag)
        assertEquals(2, ppt.listFiles { f -> f.name.endsWith(".jpg") }!!.size)
        XMLSlideShow(File(ppt, "result.pptx").inputStream()).use { assertEquals(2, it.slides.size) }

        val word = File(runBlocking { ConvertedDocument.make(context, repository, 0, pages) })
        assertEquals("&WDSB&", CommonUtils.parseFileNameInfo(word.name).typeTag)
        val docId = KeyValueStore.getString("", word.name)!!
        assertTrue(runBlocking { QueryWordUrl(repository, docId)() }.info.oss_url.endsWith(".docx"))
    }

    @Test
    fun theLongImageIsSavedToTheGallery() {
        val longImage = image(60, 120)
        val intent = Intent(context, LongImageDetailActivity::class.java).putStringArrayListExtra("images", arrayListOf(longImage))
        val activity = Robolectric.buildActivity(LongImageDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // past the click guard's interval
        activity.binding.sllSaveAlbum.performClick()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val end = System.currentTimeMillis() + 10_000
        while (pictures.listFiles().isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(60 to 120, size(pictures.listFiles()!!.single().path))
    }

    private fun image(width: Int, height: Int): String {
        val file = File(context.cacheDir, "page_${width}x${height}_${System.nanoTime()}.jpg")
        FileUtils.saveBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), file)
        return file.path
    }

    private fun size(path: String): Pair<Int, Int> =
        BitmapFactory.Options().also { it.inJustDecodeBounds = true; BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight }

    /** The repository once App's start has stored the guest session's token. */
    private fun repository(): LoginRepository {
        val repository = LoginRepository()
        val end = System.currentTimeMillis() + 10_000
        while (repository.token.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no session token" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return repository
    }
}
