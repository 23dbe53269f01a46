/*
 * Generic response envelope in which isSuccessful accepts either code 0 or code 200.
 */
package com.pelsavel.android.me.network

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(val code: Int, val msg: String, val data: T) {
    fun isSuccessful(): Boolean = code == 0 || code == 200
}
