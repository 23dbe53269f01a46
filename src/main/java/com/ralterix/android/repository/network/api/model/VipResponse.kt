/*
 * Wraps a list of VipBean options under the field named list.
 */
package com.ralterix.android.repository.network.api.model

data class VipResponse(
    val list: List<VipBean>
)
