/*
 * Streams the body fetched for url through the repository's file service into the file at savePath
 * in 8 KiB chunks, closes the streams, then emits FetchSuccess with that path to the collector.
 */
package app.file

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector
import result.FetchSuccess

class DownloadFile(
    private val repository: FileRepository,
    private val url: String,
    private val savePath: String
) {
    suspend operator fun invoke(c: FlowCollector<FetchSuccess>) {
        val inputStream = repository.fileService.downloadFile(url).byteStream()
        val saveFile = File(savePath)
        // Creates any missing parent directories so the output file can be opened;
        // FileOutputStream truncates an existing file.
        saveFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
        val outStream = FileOutputStream(saveFile)
        val buffer = ByteArray(1024*8)
        val bInputStream = BufferedInputStream(inputStream,buffer.size)
        var len = 0
        try {
            // read returns -1 at end of stream, and len keeps each chunk's byte count.
            while (bInputStream.read(buffer,0,buffer.size).also { len=it } != -1){
                outStream.write(buffer,0,len)
            }
        } finally {
            // Closed also when a read or write fails partway.
            bInputStream.close()
            outStream.close()
            inputStream.close()
        }
        c.emit(FetchSuccess(savePath))
    }
}
