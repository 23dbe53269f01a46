/*
 * Sends the slides parts and the repository token, wrapped as a request body, to the file service
 * and returns its PptInfoResponse.
 */
package app.file

import com.ralterix.android.repository.network.api.model.PptInfoResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadPptInfo(
    private val repository: FileRepository,
    private val slides: List<MultipartBody.Part>
) {
    suspend operator fun invoke(): PptInfoResponse {
        return repository.fileService.uploadPptInfo(slides,repository.token.toRequestBody())
    }
}
