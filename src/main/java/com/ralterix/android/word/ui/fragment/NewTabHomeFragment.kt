package com.ralterix.android.word.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.dialog.DialogUtils
import app.dialog.PermissionChecker
import app.fragment.handlers.NewTabHomeClickListener
import app.fragment.handlers.NewTabHomeResumeCollector
import app.prefs.UserDataStore
import app.util.setSafeClickListener
import com.ralterix.android.word.databinding.FragmentNewTabHomeBinding
import com.ralterix.android.word.ui.BaseFragment
import com.ralterix.android.word.ui.camera.AlbumActivity
import com.ralterix.android.word.ui.camera.CameraActivity
import com.ralterix.android.word.ui.file.PdfConvertActivity
import com.ralterix.android.word.ui.mine.VipActivity
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * 首页: the scan, album, PDF conversion and tool entries, each served by NewTabHomeClickListener
 * with its type (0 BMI, 1 memos, 2 camera, 3 album, 4 text-recognition camera, 5-8 PDF to long
 * image / Excel / PPT / Word, 9 unit conversion, 10 duration).
 */
class NewTabHomeFragment : BaseFragment<FragmentNewTabHomeBinding>() {
    /**
     * What a permission request interrupted: -1 nothing, 0 camera mode 0, 1 the album, 2 camera
     * mode 1, 3 the PDF conversion pendingConvertType (with pendingFlag). refreshOnVisible resumes
     * it once the permission is granted, and clears it either way.
     */
    var pendingAction = -1
    var pendingFlag = false
    var pendingConvertType = 0

    /** The camera opens while this is above 0; NewTabHomeFlowHandler keeps it from the stored user. */
    var cameraQuota = 0

    private val userInfoViewModelLazy: Lazy<UserInfoViewModel> = inject()

    /** The user's store, whose user flow NewTabHomeFlowCollector follows. */
    val userDataStore: Lazy<UserDataStore> = inject()

    fun getUserInfoViewModel(): UserInfoViewModel = userInfoViewModelLazy.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentNewTabHomeBinding.inflate(inflater, container, false)

    override fun bindListeners() {
        val binding = viewBinding
        // In NewTabHomeClickListener's type order.
        listOf(
            binding.tvBmi, binding.tvMemo, binding.tvScanWord, binding.tvAlbum, binding.tvTextRecognition,
            binding.tvPdfLongImage, binding.tvPdfExcel, binding.tvPdfPpt, binding.tvPdfWord,
            binding.tvUnitConversion, binding.tvDuration
        ).forEachIndexed { type, entry -> entry.setSafeClickListener(NewTabHomeClickListener(this, type)) }
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch { NewTabHomeResumeCollector(this@NewTabHomeFragment).collectResume() }
    }

    override fun refreshOnVisible() {
        val context = requireContext()
        when (pendingAction) {
            0, 2 -> if (PermissionChecker.hasCameraPermission(context)) openCamera(pendingAction / 2)
            1 -> if (PermissionChecker.hasStoragePermission(context)) {
                startActivity(Intent(activity, AlbumActivity::class.java))
            }
            3 -> if (pendingFlag && PermissionChecker.hasStoragePermission(context)) {
                // The same title and convert_type_key as the entry's direct start.
                val intent = Intent(activity, PdfConvertActivity::class.java)
                intent.putExtra("title", CONVERT_TITLES[pendingConvertType])
                intent.putExtra("convert_type_key", pendingConvertType)
                startActivity(intent)
            }
        }
        pendingAction = -1
        pendingFlag = false
    }

    /**
     * The camera in mode 0 (Word recognition) or 1 (text recognition) while uses are left; else
     * the upgrade dialog, which leads to the VIP screen.
     */
    fun openCamera(mode: Int) {
        if (cameraQuota > 0) {
            startActivity(Intent(activity, CameraActivity::class.java).putExtra("scan_type_key", mode))
        } else {
            DialogUtils.showUpgradeDialog(requireContext()) { startActivity(Intent(activity, VipActivity::class.java)) }
        }
    }

    private companion object {
        /** By convert_type_key: 0 Word, 1 PPT, 2 Excel, 3 long image. */
        val CONVERT_TITLES = arrayOf("转Word", "转PPT", "转Excel", "转长图")
    }
}
