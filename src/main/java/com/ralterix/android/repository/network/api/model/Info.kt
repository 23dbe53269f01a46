/*
 * Holds one flag; inReview defaults to false, but its type still allows null.
 */
package com.ralterix.android.repository.network.api.model

data class Info(
    val inReview: Boolean? = false
)
