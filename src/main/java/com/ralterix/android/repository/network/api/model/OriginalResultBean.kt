/*
 * Pairs a result count with a log identifier; neither has a default, so both are required.
 */
package com.ralterix.android.repository.network.api.model

data class OriginalResultBean(
    val words_result_num: Int,
    val log_id: String
)
