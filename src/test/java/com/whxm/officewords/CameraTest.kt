package com.whxm.officewords

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.camera.core.Preview
import androidx.camera.core.processing.a_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.album.SaveBitmapCoroutine
import app.flash.FlashController
import app.prefs.BooleanPreferenceSetter
import app.prefs.IntPreferenceSetter
import app.prefs.NetworkCache
import capture.CaptureListener
import com.ralterix.android.word.viewmodel.AlbumViewModel
import com.ralterix.android.word.viewmodel.CameraViewModel
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.FlashModeReader
import prefs.GridSettingReader
import prefs.NetworkCacheImpl

/** The camera: a shot bound, taken, saved and kept for the image screen; the grid and flash settings kept. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aShotIsSavedAsJpgInThePickedFolderAndKeptForTheImageScreen() {
        val picked = AlbumViewModel.pickedDir(context).apply { deleteRecursively() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = FlashController(context)
        controller.cameraExecutor = Executors.newSingleThreadExecutor()
        val future = ProcessCameraProvider.getInstance(activity)
        future.addListener(a_2(controller, future, activity, object : Preview.SurfaceProvider {}, 2), ContextCompat.getMainExecutor(activity))
        shadowOf(Looper.getMainLooper()).idle()

        var shot: Bitmap? = null
        controller.captureListener = object : CaptureListener {
            override fun onCaptured(bitmap: Bitmap) {
                shot = bitmap
            }
        }
        controller.takePicture()
        await { shot != null }
        var saved: String? = null
        CoroutineScope(Dispatchers.IO).launch(
            block = SaveBitmapCoroutine(picked, shot, { path: Any? -> saved = path as String }, null) as suspend CoroutineScope.() -> Unit
        )
        await { saved != null }

        val file = File(saved!!)
        assertEquals(picked, file.parentFile)
        assertTrue(file.name.endsWith(".jpg"))
        assertEquals(1280, BitmapFactory.decodeFile(file.path).height)
        val viewModel = CameraViewModel()
        var any: Boolean? = null
        viewModel.loadCache(context) { any = it }
        await { any != null }
        assertEquals(true, any)
        assertEquals(listOf(file.path), viewModel.shots.value)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun gridAndFlashSettingsAreKeptAndReadBack() {
        val store = GlobalContext.get().get<NetworkCache>() as NetworkCacheImpl
        runBlocking {
            store.dataStore.edit { it.clear() }
            assertNull(GridSettingReader(store, null).invoke(this))
            assertNull(FlashModeReader(store, null).invoke(this))
            store.dataStore.edit(BooleanPreferenceSetter(true, null) as suspend (MutablePreferences) -> Unit)
            store.dataStore.edit(IntPreferenceSetter(1, null) as suspend (MutablePreferences) -> Unit)
            assertEquals(true, GridSettingReader(store, null).invoke(this))
            assertEquals(1, FlashModeReader(store, null).invoke(this))
        }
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
