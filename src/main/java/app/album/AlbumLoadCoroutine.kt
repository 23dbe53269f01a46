/*
 * Loads all albums under AlbumConstants.BUCKET_DIR through the view model's repository and emits
 * that list once to the collector.
 */
package app.album

import com.ralterix.android.word.viewmodel.AlbumViewModel
import bucket.BucketInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取全部相册并发送给 flowCollector
 */
 suspend fun AlbumLoadCoroutine(viewModel: AlbumViewModel, flowCollector: FlowCollector<List<BucketInfo>>) {
        flowCollector.emit( viewModel.repository().loadAllAlbum(AlbumConstants.BUCKET_DIR))
    }
