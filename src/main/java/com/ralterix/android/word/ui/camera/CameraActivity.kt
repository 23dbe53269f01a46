package com.ralterix.android.word.ui.camera

import android.view.View
import com.ralterix.android.word.databinding.ActivityCameraBinding
import com.ralterix.android.word.ui.BaseActivity
import com.whxm.officewords.R

/**
 * The camera screen: hosts CaptureFragment in the mode of the "scan_type_key" extra (1 text
 * recognition, single shots only; anything else the Word scan, single or several shots).
 */
class CameraActivity : BaseActivity() {
    private lateinit var binding: ActivityCameraBinding

    override fun createContentView(): View {
        binding = ActivityCameraBinding.inflate(layoutInflater)
        return binding.root
    }

    /** The fragment draws under the status bar (its top bar makes room for it), in light icons. */
    override fun isTransparentStatus() = true

    override fun isStatusBarDark() = false

    override fun useEventBus() = false

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            val mode = intent.getIntExtra("scan_type_key", 0)
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, CaptureFragment(mode)).commit()
        }
    }
}
