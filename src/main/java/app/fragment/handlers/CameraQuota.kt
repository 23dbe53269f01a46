package app.fragment.handlers

import com.ralterix.android.repository.network.api.model.UserInfoResponse

/**
 * The camera uses the homes allow this user (their openCamera / performAction open the camera
 * while it is above 0): no limit for a VIP, else the remaining uses; nothing without a user.
 */
fun UserInfoResponse?.cameraQuota(): Int = when {
    this == null -> 0
    is_vip -> Int.MAX_VALUE
    else -> usable_count
}
