/*
 * Recognized text with its OriginalResultBean and PDF size, all required.
 */
package com.ralterix.android.repository.network.api.model

data class TextRecognitionResponse (
    val original_result: OriginalResultBean,
    val text: String,
    val pdf_file_size: Int
)
