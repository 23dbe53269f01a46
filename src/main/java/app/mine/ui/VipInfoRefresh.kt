package app.mine.ui

import com.ralterix.android.word.viewmodel.UserInfoViewModel

/** After a purchase (VipEventHandler): the user's profile, with his VIP state and expiry, reloaded. */
internal suspend fun UserInfoViewModel.getVipInfo() = loadUserInfo()
