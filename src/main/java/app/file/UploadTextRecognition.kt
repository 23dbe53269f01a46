/*
 * Uploads one multipart part, a language string and the repository token to the file service and
 * returns its TextRecognitionResponse; only the token is wrapped as a request body.
 */
package app.file

import com.ralterix.android.repository.network.api.model.TextRecognitionResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadTextRecognition(
    private val repository: FileRepository,
    private val part: MultipartBody.Part,
    private val language: String
) {
    suspend operator fun invoke(): TextRecognitionResponse {
        return repository.fileService.uploadTextRecognition(
            part,
            language,
            repository.token.toRequestBody()
        )
    }
}
