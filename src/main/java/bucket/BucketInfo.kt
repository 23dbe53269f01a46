package bucket

import com.ralterix.android.filemanager.model.FileItem

/** One album bucket (a folder of media): its id and name, the size and number of its files, and its first file as cover. */
class BucketInfo(
    @JvmField val bucketId: Int,
    @JvmField val bucketName: String,
    @JvmField val totalSize: Long,
    @JvmField val count: Int,
    @JvmField val cover: FileItem,
)
