/*
 * Copies the given files on the IO dispatcher, then reports to cb whether every copy succeeded.
 */
package app.album

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 在 IO 线程复制文件，结束后把是否全部成功回调给 cb
 */
 suspend fun CopyAlbumCoroutine(cb: (Boolean) -> Unit, cssFile: List<String>, targetDir: String, context: Context, scanCallback: (Boolean) -> Unit) {
       // This starts as true and CopyFilesCoroutine can only set it to false, so an empty list
       // reports success.
       val ok = Ref.BooleanRef().apply {
            element = true
        }
        withContext(Dispatchers.IO) {
            CopyFilesCoroutine(cssFile,targetDir,ok,context,scanCallback)
        }
        cb.invoke(ok.element)
}
