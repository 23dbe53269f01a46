/*
 * Wraps a FileService so that callers get each response's payload directly. Five upload and query
 * calls pass their arguments straight through and unwrap the ApiResponse with dataOrThrow, which
 * throws ApiError on failure. downloadFile differs: it returns the raw ResponseBody with no
 * success check.
 */
package app.file

import app.api.ApiError
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.ExcelInfoResponse
import com.ralterix.android.repository.network.api.model.PptInfoResponse
import com.ralterix.android.repository.network.api.model.TextRecognitionResponse
import com.ralterix.android.repository.network.api.model.WordInfoResponse
import com.ralterix.android.repository.network.api.model.WordUrlResponse
import com.ralterix.android.repository.network.api.service.FileService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * FileService's calls as the app/file wrappers make them: suspend functions that return the
 * response's data, throwing ApiError(code, msg) when the backend answers a failure.
 */
class FileServiceCalls(private val service: FileService) {
    suspend fun uploadTextRecognition(file: MultipartBody.Part, oaid: String, appClient: RequestBody): TextRecognitionResponse =
        service.uploadTextRecognition(file, oaid, appClient).dataOrThrow()

    suspend fun uploadWordInfo(
        files: List<MultipartBody.Part>, appClient: RequestBody, projectId: RequestBody, channel: RequestBody
    ): WordInfoResponse = service.uploadWordInfo(files, appClient, projectId, channel).dataOrThrow()

    suspend fun uploadExcelInfo(files: List<MultipartBody.Part>, appClient: RequestBody): ExcelInfoResponse =
        service.uploadExcelInfo(files, appClient).dataOrThrow()

    suspend fun uploadPptInfo(files: List<MultipartBody.Part>, appClient: RequestBody): PptInfoResponse =
        service.uploadPptInfo(files, appClient).dataOrThrow()

    suspend fun queryWordUrl(docId: String): WordUrlResponse = service.queryWordUrl(docId).dataOrThrow()

    suspend fun downloadFile(url: String): ResponseBody = service.downloadFile(url)

    /**
     * The unchecked cast cannot verify T at runtime because of erasure, so a mismatched payload
     * fails later, where the caller first uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ApiResponse<T>.dataOrThrow(): T {
        // Failure is read from isSuccessful alone, and the backend's code and msg go into the
        // ApiError unchanged.
        if (!isSuccessful) throw ApiError(code, msg)
        // On success, data is returned even if it is null, since the cast to an erased T does not
        // check for null.
        return data as T
    }
}
