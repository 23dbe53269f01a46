/*
 * Drives CameraActivity under Robolectric. camera() builds it with a scan type extra. shoot() taps
 * the shutter and polls await() until a condition shows the shot was dealt with, and handedOn()
 * checks that the next started intent goes to ImageProcessActivity with the same scan type. Shots
 * are counted as files in the picked folder. The flash and grid settings are checked both in the
 * camera settings store and in a second CameraActivity. Koin is stopped after each test.
 */
package com.whxm.officewords

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.ralterix.android.word.ui.camera.CameraActivity
import com.ralterix.android.word.ui.camera.CaptureFragment
import com.ralterix.android.word.ui.file.ImageProcessActivity
import com.ralterix.android.word.viewmodel.AlbumViewModel
import app.prefs.CameraSettings
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.FlashModeReader
import prefs.GridSettingReader
import prefs.CameraSettingsStore

/**
 * The camera screen, as the home tab's scan tiles open it (once signed in, with the camera allowed
 * and uses left): shots handed on to the image screen, the grid and flash settings kept.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The folder the test counts shot files in.
     */
    private val picked = AlbumViewModel.pickedDir(context)

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private fun camera(scanType: Int): CameraActivity {
        val intent = Intent(context, CameraActivity::class.java).putExtra("scan_type_key", scanType)
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().visible().get()
        ToolsTest.idle()
        return activity
    }

    private fun tap(activity: CameraActivity, id: Int) {
        // Pending main-thread work runs before the tap so the view reacts to it.
        ToolsTest.idle()
        activity.findViewById<View>(id).performClick()
    }

    /** Takes a shot and waits until the screen has dealt with it. */
    private fun shoot(activity: CameraActivity, dealt: () -> Boolean) {
        tap(activity, R.id.iv_shutter)
        // The shot is dealt with off the tap, so the condition is polled rather than checked once.
        await(dealt)
        ToolsTest.idle()
    }

    private fun handedOn(activity: CameraActivity, scanType: Int) {
        // nextStartedActivity removes the intent, so later checks see only newer starts.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ImageProcessActivity::class.java.name, next.component!!.className)
        assertEquals(scanType, next.getIntExtra("scan_type_key", -1))
    }

    @Test
    fun aSingleShotGoesOnAloneAndSeveralShotsGoOnWhenDone() {
        // A file is placed in the folder first, yet after the single shot the folder must hold
        // exactly one file.
        File(picked.apply { mkdirs() }, "old.jpg").writeText("x")
        val text = camera(1)
        // In this mode a shot goes on without a done tap, so a started activity is the sign it was
        // dealt with.
        shoot(text) { shadowOf(text).peekNextStartedActivity() != null }
        handedOn(text, 1)
        assertEquals(".jpg", picked.list()!!.single().takeLast(4))

        val word = camera(0)
        tap(word, R.id.tv_mode_multiple)
        // The first shot here must already read 2, and the folder must hold 3 afterwards, so the
        // file left from the single shot counts among the kept shots.
        for (shots in 2..3) shoot(word) { ToolsTest.text(word, R.id.tv_done) == context.getString(R.string.camera_done, shots) }
        assertEquals(3, picked.list()!!.size)
        // Nothing has started in multiple mode; the earlier start was consumed by handedOn.
        assertNull(shadowOf(word).nextStartedActivity)
        // the image screen's pages discarded: the camera keeps no shot, the next one is alone
        DocsScreens.click(done(word, "1/3"), R.id.iv_back)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming the discard hides the done button and empties the folder.
        assertEquals(View.GONE, word.findViewById<View>(R.id.tv_done).visibility)
        assertEquals(0, picked.list()!!.size)
        // With the folder empty, the count starts again at 1.
        shoot(word) { ToolsTest.text(word, R.id.tv_done) == context.getString(R.string.camera_done, 1) }
        done(word, "1/1")
    }

    /** 完成: the kept shots go on to the image screen, started here until it shows this page label. */
    private fun done(camera: CameraActivity, label: String): ImageProcessActivity {
        tap(camera, R.id.tv_done)
        await { shadowOf(camera).peekNextStartedActivity() != null }
        handedOn(camera, 0)
        // The image screen is built from a new intent carrying only the scan type, not from the
        // intent the camera sent.
        val pages = DocsScreens.start(ImageProcessActivity::class.java, Intent().putExtra("scan_type_key", 0))
        await { ToolsTest.text(pages, R.id.tv_pager) == label }
        return pages
    }

    @Test
    fun gridAndFlashAreToggledAndKeptForTheNextStart() {
        val first = camera(0)
        val fragment = first.supportFragmentManager.findFragmentById(R.id.fl_container) as CaptureFragment
        // The starting flash mode before any tap.
        assertEquals(2, fragment.cameraHelper.flashMode)
        tap(first, R.id.fl_sw_grid)
        tap(first, R.id.iv_flash)
        ToolsTest.idle()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.grid_view).visibility)
        assertEquals(1, fragment.cameraHelper.flashMode)
        // The Koin binding is cast to the store type that the readers take.
        val store = GlobalContext.get().get<CameraSettings>() as CameraSettingsStore
        // Saving is asynchronous, so both stored values are polled until they change.
        await { runBlocking { FlashModeReader(store, null).invoke(this) == 1 && GridSettingReader(store, null).invoke(this) == true } }

        // A fresh activity must read the stored flash and grid back.
        val again = camera(0)
        val restarted = again.supportFragmentManager.findFragmentById(R.id.fl_container) as CaptureFragment
        assertEquals(1, restarted.cameraHelper.flashMode)
        assertEquals(true, again.findViewById<SwitchCompat>(R.id.sw_cd_grid).isChecked)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.grid_view).visibility)
    }

    /**
     * Polls for up to 20 s of wall time, letting main-looper work run between 20 ms sleeps, and
     * fails with "timed out". A condition already true returns at once.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
