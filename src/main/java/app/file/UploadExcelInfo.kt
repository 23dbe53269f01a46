/*
 * Uploads a list of multipart parts with the repository token, sent as a plain request body, and
 * returns the service's ExcelInfoResponse.
 */
package app.file

import com.ralterix.android.repository.network.api.model.ExcelInfoResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadExcelInfo(
    private val repository: FileRepository,
    private val files: List<MultipartBody.Part>
) {
    suspend operator fun invoke(): ExcelInfoResponse {
        return repository.fileService.uploadExcelInfo(
            files,
            repository.token.toRequestBody()
        )
    }
}
