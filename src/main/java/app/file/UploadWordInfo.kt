/*
 * Uploads several multipart parts with the repository token, user id and title, each converted to
 * a request body, and returns the service's WordInfoResponse in a single call.
 */
package app.file

import com.ralterix.android.repository.network.api.model.WordInfoResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadWordInfo(
    private val repository: FileRepository,
    private val files: List<MultipartBody.Part>,
    private val title: String
) {
    suspend operator fun invoke(): WordInfoResponse {
        return repository.fileService.uploadWordInfo(
            files,
            repository.token.toRequestBody(),
            repository.userId.toRequestBody(),
            title.toRequestBody()
        )
    }
}
