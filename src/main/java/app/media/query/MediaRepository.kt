package app.media.query

import android.content.Context
import bucket.BucketInfo
import com.ralterix.android.filemanager.model.FileItem
import sort.SortConfig
import sort.SortDirection
import sort.SortField

/** The media store's albums and their images, read through the media queries. */
class MediaRepository(private val context: Context) {
    /** The albums of the rows that [selection] picks, the one with the most files first. */
    @Suppress("UNCHECKED_CAST")
    fun loadAllAlbum(selection: String): List<BucketInfo> =
        BucketQuery(context, selection).query(context) as List<BucketInfo>? ?: emptyList()

    /** The rows of one album that [selection] picks, the newest first. */
    @Suppress("UNCHECKED_CAST")
    fun loadAlbumImages(bucketName: String, selection: String): List<FileItem> {
        val where = "${SelectionClause(bucketName, 0)} AND ${SelectionClause(selection, 1)}"
        val query = FilesQuery(arrayOf(SortConfig(SortField.DATE_MODIFIED, SortDirection.DESC)), where)
        query.selectionArgs = arrayOf(bucketName)
        return query.query(context) as List<FileItem>? ?: emptyList()
    }
}
