package com.ralterix.android.word.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.fragment.handlers.MineClickHandler
import app.fragment.handlers.collectTabMineResumed
import app.prefs.UserDataStore
import app.util.CommonUtils
import com.ralterix.android.word.databinding.FragmentTabMineBinding
import com.ralterix.android.word.ui.BaseFragment
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的: the user's name, avatar, VIP state and remaining uses from the user store (kept up to date
 * while the tab is resumed), and the entries that MineClickHandler serves.
 */
class TabMineFragment : BaseFragment<FragmentTabMineBinding>() {
    /** The login gate of settings and VIP, and the scope of the contact dialog's job. */
    val viewModel: UserInfoViewModel by viewModel()

    /** The user DataStore that the profile is read from (UserInfoLoader). */
    val userRepository: UserDataStore by inject()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_tab_mine, container, false)
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return FragmentTabMineBinding(
            root as LinearLayout, find(R.id.iv_avatar), find(R.id.tv_nickname), find(R.id.tv_vip_state),
            find(R.id.tv_usable_count), find(R.id.tv_vip), find(R.id.tv_feedback), find(R.id.tv_contact_service),
            find(R.id.tv_about), find(R.id.tv_user_info_list), find(R.id.tv_third_info_list),
            find(R.id.tv_privacy_policy), find(R.id.tv_user_agreement), find(R.id.tv_setting)
        )
    }

    override fun observeData() {
        lifecycleScope.launch { collectTabMineResumed(this@TabMineFragment) }
    }

    /** Each entry gets the MineClickHandler kind of its place here (kind 3 is the contact dialog's confirm). */
    override fun bindListeners() {
        val b = viewBinding
        listOf(
            b.tvSetting, b.tvVip, b.tvFeedback, null, b.tvContactService, b.tvAbout,
            b.tvUserInfoList, b.tvThirdInfoList, b.tvPrivacyPolicy, b.tvUserAgreement
        ).forEachIndexed { kind, view -> if (view != null) CommonUtils.setSafeClickListener(view, MineClickHandler(this, kind)) }
    }
}
