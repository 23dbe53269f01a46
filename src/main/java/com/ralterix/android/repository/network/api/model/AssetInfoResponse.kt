/*
 * Holds an account's asset fields; every property has a default, so an instance can be built with
 * no arguments.
 */
package com.ralterix.android.repository.network.api.model

data class AssetInfoResponse(
    val id: Int = 0,
    val expire_time: String = "",
    val usable_count: Int = 0,
    val score_count: Int = 0,
    val is_give : Int = 0,
    val is_vip: Boolean = false,
)
