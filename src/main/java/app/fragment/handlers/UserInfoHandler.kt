package app.fragment.handlers

import coil.load
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.word.ui.fragment.TabMineFragment
import com.whxm.officewords.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the stored user on the Mine tab: name (a guest's is "游客", a user without a nickname shows the
 * phone number), avatar, VIP state with its expiry, and the remaining free uses.
 */
class UserInfoHandler(
    private val fragment: TabMineFragment,
    private val user: UserInfoResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val b = fragment.viewBinding ?: return
        b.tvNickname.text = if (user.isGuest) fragment.getString(R.string.mine_guest) else user.nickname.ifEmpty { user.mobile }
        b.ivAvatar.load(user.head_img_url.ifEmpty { R.drawable.ic_avatar_default })
        b.tvVipState.text = if (user.is_vip) fragment.getString(R.string.mine_vip_expire, user.expire_time)
        else fragment.getString(R.string.mine_not_vip)
        b.tvUsableCount.text = fragment.getString(R.string.mine_usable_count, user.usable_count)
    }
}
