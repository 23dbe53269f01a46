package com.ralterix.android.word.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.dialog.DialogUtils
import app.dialog.PermissionChecker
import app.fragment.handlers.HomeClickHandler
import app.fragment.handlers.WhxmjyHomeAction
import app.fragment.handlers.WhxmjyHomeItemListener
import app.fragment.handlers.WhxmjyHomeResumeCollector
import app.fragment.handlers.WhxmjyLifecycleCollector
import app.util.setSafeClickListener
import com.ralterix.android.word.databinding.FragmentWhxmjyHomeBinding
import com.ralterix.android.word.ui.BaseFragment
import com.ralterix.android.word.ui.adapter.RecentFileAdapter
import com.ralterix.android.word.ui.adapter.TabFileAdapter
import com.ralterix.android.word.ui.camera.CameraActivity
import com.ralterix.android.word.ui.file.ImportPdfActivity
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import com.whxm.officewords.R
import fileutil.FileUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A home with the camera and import entries (HomeClickHandler kinds 1, 2 and 3) and the six newest
 * documents, which open, rename and delete like the Documents tab's.
 */
class WhxmjyHomeFragment : BaseFragment<FragmentWhxmjyHomeBinding>() {
    /**
     * What a permission request interrupted: -1 nothing, 1 the PDF import (with pendingFlag), 3 the
     * camera. refreshOnVisible resumes it once the permission is granted, and clears it either way.
     */
    @JvmField var pendingAction = -1
    @JvmField var pendingFlag = false

    /** The camera uses left (WhxmjyHomeIndexCollector keeps it from the user's state). */
    @JvmField var index = 0

    /** The recent documents; set in initViews. */
    @JvmField var mAdapter: RecentFileAdapter? = null

    val viewModel: TransferFileViewModel by viewModel()
    val userInfoViewModel: UserInfoViewModel by inject()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentWhxmjyHomeBinding.inflate(inflater, container, false)

    override fun initViews() {
        val adapter = RecentFileAdapter(TabFileAdapter(requireActivity()))
        adapter.addChildClickViewIds(R.id.iv_more)
        mAdapter = adapter
        val list = viewBinding.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewModel.dirPath = FileUtils.getDirPath(requireContext())
    }

    override fun bindListeners() {
        val binding = viewBinding
        binding.tvScan.setSafeClickListener(HomeClickHandler(this, 1))
        binding.tvTextRecognition.setSafeClickListener(HomeClickHandler(this, 2))
        binding.tvImport.setSafeClickListener(HomeClickHandler(this, 3))
        val itemListener = WhxmjyHomeItemListener(this)
        mAdapter!!.setOnItemClickListener(itemListener)
        mAdapter!!.setOnItemChildClickListener(itemListener)
    }

    override fun observeData() {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { WhxmjyLifecycleCollector(this@WhxmjyHomeFragment) }
        scope.launch { WhxmjyHomeResumeCollector(this@WhxmjyHomeFragment).collectResume() }
    }

    /** The documents reload while storage access is granted; a pending import or camera goes on. */
    override fun refreshOnVisible() {
        val context = requireContext()
        if (PermissionChecker.hasStoragePermission(context)) {
            viewModel.refresh()
            if (pendingAction == 1 && pendingFlag) {
                startActivity(Intent(activity, ImportPdfActivity::class.java))
            }
        }
        if (pendingAction == 3 && PermissionChecker.hasCameraPermission(context)) {
            performAction(0)
        }
        pendingAction = -1
        pendingFlag = false
    }

    /**
     * The camera in mode 0 (Word recognition) or 1 (text recognition) while uses are left; else
     * the upgrade dialog, which leads to the VIP screen (WhxmjyHomeAction 0).
     */
    fun performAction(mode: Int) {
        if (index > 0) {
            startActivity(Intent(activity, CameraActivity::class.java).putExtra("scan_type_key", mode))
        } else {
            DialogUtils.showUpgradeDialog(requireContext(), WhxmjyHomeAction(this, 0))
        }
    }
}
