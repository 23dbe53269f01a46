/*
 * Shows the device's photo albums as tabs above a four-column grid, lets the user pick images, and
 * then opens ImageProcessActivity. The view model supplies the album list, the chosen album's
 * images and a copy state. Selecting a tab loads that album's images, tapping a cell toggles it in
 * the picked set, and confirm copies the picked images. A result forwards the scan_type_key extra
 * (0 when absent) and closes this screen, and an error shows its message; both put the state back
 * to PrepareState.
 */
package com.ralterix.android.word.ui.camera

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.album.ConversionState
import app.album.ConvertingState
import app.album.ErrorState
import app.album.PrepareState
import app.album.ResultState
import app.util.MiscUtils
import bucket.BucketInfo
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.word.databinding.ActivityAlbumBinding
import com.ralterix.android.word.databinding.LayoutEmptyAlbumBinding
import com.ralterix.android.word.ui.BaseActivity
import com.ralterix.android.word.ui.adapter.AlbumImageAdapter
import com.ralterix.android.word.ui.file.ImageProcessActivity
import com.ralterix.android.word.viewmodel.AlbumViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks photos from the phone's albums (a tab each, the fullest first) and hands them on to the
 * image screen (ImageProcessActivity, with this screen's "scan_type_key").
 */
class AlbumActivity : BaseActivity() {
    private val viewModel: AlbumViewModel by viewModel()
    private lateinit var binding: ActivityAlbumBinding
    private val adapter = AlbumImageAdapter()
    /**
     * Tab position n loads buckets[n], so this list is assigned in showBuckets before any tab is
     * added.
     */
    private var buckets: List<BucketInfo> = emptyList()

    override fun createContentView(): View {
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        initTopBar()
        setTopBarTitle(getString(R.string.album_title))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        val empty = layoutInflater.inflate(R.layout.layout_empty_album, binding.recyclerView, false)
        adapter.setEmptyView(LayoutEmptyAlbumBinding.bind(empty).root)
        // Set before initObservers: the albums may come before setListener, and the first tab is selected as it is added.
        binding.tabBucket.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.loadImages(buckets[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        showPickedCount()
    }

    override fun initObservers() {
        // Albums are collected for as long as the activity lives, not only while it is started, so
        // the tabs are built even if the list arrives in the background.
        lifecycleScope.launch { viewModel.buckets.collect { showBuckets(it) } }
        lifecycleScope.launch {
            // Images and copy state are collected only while the screen is STARTED, and collection
            // restarts on each return. The images run in their own child launch because
            // state.collect suspends and would otherwise keep the images collection from starting.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.images.collect { adapter.setList(it) } }
                viewModel.state.collect { onCopyState(it) }
            }
        }
    }

    override fun setListener() {
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.toggle(adapter.getItem(position))
            // Only the tapped cell is redrawn so that its check follows the toggle; the count on
            // the confirm button is then refreshed.
            adapter.notifyItemChanged(position)
            showPickedCount()
        }
        binding.tvConfirm.setOnClickListener {
            // With nothing picked a toast is shown; otherwise the copy gets the application
            // context rather than this activity.
            if (viewModel.picked.isEmpty()) MiscUtils.showToast(this, "请选择图片") else viewModel.copyPicked(applicationContext)
        }
    }

    /** One tab per album; the first one's images show at once. */
    private fun showBuckets(list: List<BucketInfo>) {
        buckets = list
        list.forEach { binding.tabBucket.addTab(binding.tabBucket.newTab().setText("${it.bucketName}(${it.count})")) }
    }

    private fun showPickedCount() {
        val count = viewModel.picked.size
        // With 3 picked the button reads the album_confirm text followed by "(3)"; with none it
        // shows the bare text.
        binding.tvConfirm.text = getString(R.string.album_confirm) + if (count > 0) "($count)" else ""
    }

    private fun onCopyState(state: ConversionState) {
        // Confirm is disabled while converting, so a second tap cannot start another copy.
        binding.tvConfirm.isEnabled = state !is ConvertingState
        when (state) {
            is ResultState -> {
                // The state is reset before leaving so that this result is not handled again when
                // collection restarts.
                viewModel.state.value = PrepareState.INSTANCE
                startActivity(Intent(this, ImageProcessActivity::class.java)
                    .putExtra("scan_type_key", intent.getIntExtra("scan_type_key", 0)))
                finish()
            }
            is ErrorState -> {
                // The reset lets the same error be shown again on a later failure, and keeps it
                // from being shown again when the screen restarts.
                viewModel.state.value = PrepareState.INSTANCE
                MiscUtils.showToast(this, state.message)
            }
        }
    }
}
