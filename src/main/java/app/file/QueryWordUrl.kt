/*
 * Fetches the WordUrlResponse for one word from the repository's file service, sending no token.
 */
package app.file

import com.ralterix.android.repository.network.api.model.WordUrlResponse

class QueryWordUrl(
    private val repository: FileRepository,
    private val word: String
) {
    suspend operator fun invoke(): WordUrlResponse {
        return repository.fileService.queryWordUrl(word)
    }
}
