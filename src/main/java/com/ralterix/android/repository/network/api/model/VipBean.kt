/*
 * Holds one VIP option; only isSelect is mutable, and it defaults to false.
 */
package com.ralterix.android.repository.network.api.model

data class VipBean(val id: Int, val title: String, val amount: String, val is_recommend: Int, var isSelect: Boolean = false)
