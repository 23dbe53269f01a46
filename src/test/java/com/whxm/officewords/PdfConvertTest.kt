/*
 * Drives the PDF conversions end to end under Robolectric. Each home tile opens the convert
 * screen, a two-page PDF is handed back as the picker's result, and the screen that opens next
 * must match the tile, with its output files, export or long image checked. Smaller tests cover
 * the page renderer, the joining of pages into one long image and the save to the public Pictures
 * folder. The local backend is started once for the class, and Koin is stopped after each test.
 */
package com.whxm.officewords

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.ui.file.OfficeDetailActivity
import com.ralterix.android.word.ui.file.PdfConvertActivity
import com.ralterix.android.word.ui.file.WordDetailActivity
import org.robolectric.annotation.Config
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import album.ConvertPdfToImagesBlock
import app.album.ResultState
import backend.LocalBackend
import com.ralterix.android.word.ui.file.LongImageDetailActivity
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import fileutil.FileUtils
import handlers.ConvertedDocument
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** PDF to Word / Excel / PPT / long image: from the home tiles to the result screens; the pages rendered, the document made through the backend, the long image. */
@RunWith(RobolectricTestRunner::class)
class PdfConvertTest {
    /**
     * Runs once, before the first test of the class; the backend is not stopped here.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Koin's global context outlives a test, so it is stopped after each one to let the next
     * test's application start it again.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun eachHomeTileConvertsAPickedPdfAndOpensItsResult() {
        DocsScreens.grantStorage()
        DocsScreens.logIn("13800000001")
        val main = DocsScreens.start(MainActivity::class.java, Intent())
        // Each triple holds the tile, the screen class the conversion must open and the file
        // expected in the result folder. Null marks the long image, which is checked by its pixel
        // size instead of a file.
        val tiles = listOf(
            Triple(R.id.tv_pdf_word, WordDetailActivity::class.java, "result.docx"),
            Triple(R.id.tv_pdf_excel, OfficeDetailActivity::class.java, "result.xlsx"),
            Triple(R.id.tv_pdf_ppt, OfficeDetailActivity::class.java, "result.pptx"),
            Triple(R.id.tv_pdf_long_image, LongImageDetailActivity::class.java, null),
        )
        for ((tile, screen, resultFile) in tiles) {
            DocsScreens.click(main, tile)
            // The cast fails the test if the started screen is not the convert screen.
            val convert = DocsScreens.startNext(main) as PdfConvertActivity
            DocsScreens.click(convert, R.id.iv_sys_file)
            val pdf = DocsScreens.pdf(File(context.cacheDir, "in.pdf"), 2)
            // The picker's intent is answered with RESULT_OK and the PDF's file URI, as the system
            // picker returns a choice. The conversion then runs in the background, so the test
            // waits for the next started screen.
            shadowOf(convert).receiveResult(shadowOf(convert).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            DocsScreens.await { shadowOf(convert).peekNextStartedActivity() != null }
            val result = DocsScreens.startNext(convert)
            assertEquals(screen, result.javaClass)
            if (resultFile == null) {
                // The long-image result must carry exactly one path; single() fails on none or
                // several.
                val image = result.intent.getStringArrayListExtra("images")!!.single()
                assertEquals(600 to 1800, size(image)) // the two 200 x 300 pt pages, one under the other
                continue
            }
            // Document results name their output folder in target_path, and that folder must sit
            // directly inside the app's document directory.
            val folder = File(result.intent.getStringExtra("target_path")!!)
            assertEquals(File(FileUtils.getDirPath(context)), folder.parentFile)
            // Waits for both the converted file and two .jpg files, matching the two pages of the
            // input.
            DocsScreens.await { File(folder, resultFile).exists() && folder.list()!!.count { it.endsWith(".jpg") } == 2 }
            DocsScreens.await { result.findViewById<View>(R.id.tv_export).isEnabled }
            // Export is clicked only once it is enabled, and the click must then start an
            // ACTION_VIEW intent.
            DocsScreens.click(result, R.id.tv_export)
            assertEquals(Intent.ACTION_VIEW, shadowOf(result).nextStartedActivity.action)
        }
    }

    @Test
    fun aTwoPagePdfIsRenderedToTwoPageImagesInOrder() {
        val pdf = File(context.cacheDir, "two.pdf")
        PDDocument().use { document ->
            document.addPage(PDPage(PDRectangle(200f, 100f)))
            document.addPage(PDPage(PDRectangle(100f, 300f)))
            document.save(pdf)
        }
        // The output folder is created first and its path given to the block.
        val out = File(context.cacheDir, "pdf_to_image1").apply { mkdirs() }
        val viewModel = PdfPagerViewModel()
        // The block is invoked directly on runBlocking's scope, so the rendering has finished
        // before the state is read.
        runBlocking { ConvertPdfToImagesBlock(viewModel, pdf.path, out.path, false)(this) }

        // The result state lists the page image paths, and each is measured in pixels.
        val pages = (viewModel.state.value as ResultState).list.map { size(it as String) }
        // The test expects three pixels per point: 200 × 100 pt gives 600 × 300, and 100 × 300 pt
        // gives 300 × 900. Differing sizes also pin the page order.
        assertEquals(listOf(600 to 300, 300 to 900), pages)
    }

    @Test
    fun theLongImageIsThePagesOneUnderAnother() {
        val pages = listOf(image(40, 30), image(20, 50))
        // A 40 × 30 image above a 20 × 50 image: the width is the wider page's 40, and the height
        // is 30 + 50 = 80.
        val joined = ConvertedDocument.joinPages(pages, File(context.cacheDir, "long.jpg"))
        assertEquals(40 to 80, size(joined.path))
    }

    @Test
    fun theLongImageIsSavedToTheGallery() {
        val longImage = image(60, 120)
        val intent = Intent(context, LongImageDetailActivity::class.java).putStringArrayListExtra("images", arrayListOf(longImage))
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are in place.
        val activity = Robolectric.buildActivity(LongImageDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // past the click guard's interval
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val before = pictures.list()?.toSet().orEmpty() // what other tests left in the shared folder
        activity.binding.sllSaveAlbum.performClick()
        DocsScreens.await { pictures.list().orEmpty().any { it !in before } }
        // The one new file in Pictures must keep the source's 60 × 120 pixels.
        assertEquals(60 to 120, size(File(pictures, pictures.list()!!.single { it !in before }).path))
    }

    /**
     * Writes a blank bitmap of this size to a .jpg path in the cache. nanoTime in the name keeps
     * two images of the same size from sharing a file.
     */
    private fun image(width: Int, height: Int): String {
        val file = File(context.cacheDir, "page_${width}x${height}_${System.nanoTime()}.jpg")
        FileUtils.saveBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), file)
        return file.path
    }

    /**
     * inJustDecodeBounds reads only the width and height, without allocating pixels. An
     * undecodable file yields -1 for both.
     */
    private fun size(path: String): Pair<Int, Int> =
        BitmapFactory.Options().also { it.inJustDecodeBounds = true; BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight }
}
