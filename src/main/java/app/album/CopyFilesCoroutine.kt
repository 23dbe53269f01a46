/*
 * Copies each source path into targetDir under a new .jpg name built from a timestamp, then has
 * the target folder media-scanned. Any failure clears the shared ok flag, and the loop moves on to
 * the next file.
 */
package app.album

import android.content.Context
import log.AdLogger as NetworkLogTag
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 把每个文件复制到 targetDir，文件名按时间戳命名为 .jpg；某个文件失败时把 ok 置为 false，其余文件继续复制
 */
 suspend fun CopyFilesCoroutine(css: List<String>, targetDir: String, ok: Ref.BooleanRef, context: Context, scanCallback: (Boolean) -> Unit) {
        css.forEach { it ->
            val file = File(it)
            try {
                val date = SimpleDateFormat("yyyyMMddHHmmssSS").format(
                    Calendar.getInstance().time
                )
                // The name comes only from the current time. The source file's name and extension
                // are not kept.
                val newFile = File(targetDir, date + ".jpg")
                newFile.createNewFile()
                copyFile(file, newFile)
                // The scan is run on the folder that holds the new file, not on the file itself.
                newFile.parentFile?.let { file ->
                    MediaScanTask(context,file,scanCallback)
                }
                // Pausing for 200 ms between copies keeps the timestamps of consecutive names
                // apart.
                delay(200L)
                NetworkLogTag.log("EditMode", "copy file ${file.path} success")
            } catch (e: Exception) {
                // An exception from creating, copying or scanning only marks the batch as failed.
                ok.element = false
            }
        }
    }
