package com.whxm.officewords

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.dialog.KeyValueStore
import app.file.FileRepository
import app.util2.CommonUtils
import backend.LocalBackend
import com.ralterix.android.word.viewmodel.AlbumViewModel
import com.ralterix.android.word.viewmodel.ImageProcessViewModel
import fileutil.FileUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import android.widget.EditText
import com.ralterix.android.word.ui.file.ImageProcessActivity
import com.ralterix.android.word.ui.file.WordDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import result.ErrorResult

/** The image screen: the scanned Word document, the text recognition, and its view model's page edits. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageProcessTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var picked: File
    private lateinit var viewModel: ImageProcessViewModel

    @Before
    fun setUp() {
        picked = AlbumViewModel.pickedDir(context).apply { deleteRecursively(); mkdirs() }
        viewModel = ImageProcessViewModel().apply { dirPath = FileUtils.getImageDir(context) }
    }

    companion object {
        /** Up before App's start, which makes the guest session through it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun theScanScreenMakesAWordDocumentAndTheTextScreenShowsTheRecognisedText() {
        waitForSession()
        // shot at 06.074 s and 06.289 s: "SS" gives the first the shorter name, which sorts after the second's
        val first = page("2026121612060674.jpg", "FIRST PAGE")
        size(first) // Robolectric's native BitmapFactory is first used on the main thread
        val second = page("20261216120606289.jpg", "SECOND PAGE")
        val scan = DocsScreens.start(ImageProcessActivity::class.java, Intent().putExtra("scan_type_key", 0))
        DocsScreens.click(scan, R.id.tv_confirm)
        DocsScreens.await { shadowOf(scan).peekNextStartedActivity() != null }
        val word = DocsScreens.startNext(scan)
        assertEquals(WordDetailActivity::class.java, word.javaClass)
        val folder = File(word.intent.getStringExtra("target_path")!!)
        assertEquals(File(FileUtils.getDirPath(context)), folder.parentFile)
        assertEquals("&WDSB&", CommonUtils.parseFileNameInfo(folder.name).typeTag)
        // the pages in the order they were shot: on the screen, in the uploaded document, on the document's screen
        val order = listOf(first.name, second.name)
        assertEquals(order, scan.getViewModel().images.value.map { it.name })
        val upload = File(System.getProperty("backend.files", "target/backend-files")).listFiles()!!.maxBy { it.lastModified() }
        assertTrue(first.readBytes().contentEquals(File(upload, "1.jpg").readBytes()))
        DocsScreens.await { (word as WordDetailActivity).getViewModel().files.value.map { it.name } == order }
        assertTrue((KeyValueStore.getString("", folder.name) ?: "").isNotEmpty())

        page("1.jpg", "HELLO OFFICE 2024")
        val text = DocsScreens.start(ImageProcessActivity::class.java, Intent().putExtra("scan_type_key", 1))
        DocsScreens.click(text, R.id.sll_text_recognition)
        DocsScreens.await { shadowOf(text).peekNextStartedActivity() != null }
        val result = DocsScreens.startNext(text)
        assertEquals("HELLO OFFICE 2024", result.findViewById<EditText>(R.id.et_text).text.toString().trim())
    }

    @Test
    fun confirmWithoutImagesTellsSoAndMakesNoFolder() {
        var made: Boolean? = null
        ImageProcessViewModel.handleImage(viewModel, context, viewModel.currentDirectory) { made = it }
        await { made != null }

        assertEquals(false, made)
        assertEquals("请先添加图片", (viewModel.result.value as ErrorResult).e.errorMessage)
        assertTrue(File(FileUtils.getDirPath(context)).list()!!.none { it.startsWith("word识别_") })
    }

    @Test
    fun rotateCropAndDeleteChangeThePages() {
        val wide = page("1.jpg", null, 200, 100)
        val framed = page("2.jpg", null, 300, 300)
        // Read here first: Robolectric's native BitmapFactory must be loaded on the main thread.
        assertEquals(200 to 100, size(wide))
        viewModel.loadImages()
        await { viewModel.images.value.size == 2 }

        viewModel.rotate(wide)
        await { size(wide) == 100 to 200 }
        viewModel.crop(framed)
        await { size(framed) == 100 to 100 }
        viewModel.delete(wide)
        await { viewModel.images.value == listOf(framed) }
        assertFalse(wide.exists())
    }

    /**
     * A picked image: white with this line of black text, or, without text, white with a black
     * square in its middle a third of its size.
     */
    private fun page(name: String, text: String?, width: Int = 900, height: Int = 160): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 56f; isFakeBoldText = true }
        if (text != null) canvas.drawText(text, 30f, 105f, paint)
        else canvas.drawRect(width / 3f, height / 3f, width * 2 / 3f, height * 2 / 3f, paint)
        return File(picked, name).also { FileUtils.saveBitmap(bitmap, it) }
    }

    private fun size(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        return options.outWidth to options.outHeight
    }

    /** Waits until App's start has stored the guest session's token. */
    private fun waitForSession() {
        await { FileRepository().token.isNotEmpty() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
