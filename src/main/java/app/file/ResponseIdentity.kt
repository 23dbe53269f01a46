/*
 * Casts an untyped response back to one of five response types chosen by index and returns the
 * same object; the companion holds one shared instance for each type.
 */
package app.file

import com.ralterix.android.repository.network.api.model.ExcelInfoResponse
import com.ralterix.android.repository.network.api.model.PptInfoResponse
import com.ralterix.android.repository.network.api.model.TextRecognitionResponse
import com.ralterix.android.repository.network.api.model.WordInfoResponse
import com.ralterix.android.repository.network.api.model.WordUrlResponse

/**
 * Identity mapping that passes a response through unchanged, typed by [index].
 */
class ResponseIdentity(val index: Int) : (Any) -> Any {

    override operator fun invoke(p1: Any): Any {
        // Indexes 0 to 3 select the types listed, and any other value falls through to
        // WordInfoResponse, so ResponseIdentity(7) behaves like WORD_INFO; an object of the wrong
        // type throws ClassCastException.
        return when (index) {
            0 -> p1 as WordUrlResponse
            1 -> p1 as ExcelInfoResponse
            2 -> p1 as PptInfoResponse
            3 -> p1 as TextRecognitionResponse
            else -> p1 as WordInfoResponse
        }
    }

    companion object {
        val WORD_URL = ResponseIdentity(0)
        val EXCEL_INFO = ResponseIdentity(1)
        val PPT_INFO= ResponseIdentity(2)
        val TEXT_RECOGNITION= ResponseIdentity(3)
        val WORD_INFO= ResponseIdentity(4)
    }
}
