package com.ralterix.android.word.ui.mine

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.ErrorResult
import app.dialog.UiTimerTask
import app.repository.RepositoryImpl
import app.util.MiscUtils
import com.ralterix.android.word.databinding.ActivitySettingBinding
import com.ralterix.android.word.databinding.DialogLogoffBinding
import com.ralterix.android.word.databinding.DialogLogoutBinding
import com.ralterix.android.word.ui.BaseActivity
import com.whxm.officewords.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * 设置 (opened from the Mine tab once logged in): log out, and delete the account, whose confirm
 * counts down before it can be pressed. Either ends the stored session; a guest session follows and
 * the screen closes.
 */
class SettingActivity : BaseActivity() {
    private val repository: RepositoryImpl by inject()
    private lateinit var binding: ActivitySettingBinding

    override fun createContentView(): View = ActivitySettingBinding.inflate(layoutInflater).also { binding = it }.root

    override fun initView() {
        setTopBarTitle(getString(R.string.mine_setting))
        initTopBar()
    }

    override fun initListener() {
        binding.tvLogout.setOnClickListener { showLogoutDialog() }
        binding.tvLogoff.setOnClickListener { showLogoffDialog() }
    }

    private fun showLogoutDialog() {
        val dialog = Dialog(this, R.style.NormalDialogStyle)
        val view = DialogLogoutBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)
        view.tvCancel.setOnClickListener { dialog.dismiss() }
        view.tvConfirm.setOnClickListener {
            dialog.dismiss()
            endSession(getString(R.string.setting_logout_done)) { repository.logout() }
        }
        dialog.show()
    }

    /** The confirm shows "注销(n)" and stays off until UiTimerTask has counted down to 0, once a second. */
    private fun showLogoffDialog() {
        val dialog = Dialog(this, R.style.NormalDialogStyle)
        val view = DialogLogoffBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)
        val counter = Ref.IntRef().apply { element = LOGOFF_COUNTDOWN }
        view.tvConfirm.text = getString(R.string.setting_logoff_countdown, counter.element)
        val timer = Timer()
        timer.schedule(UiTimerTask(this, counter, timer, view.tvConfirm), 1000L, 1000L)
        dialog.setOnDismissListener { timer.cancel() }
        view.tvCancel.setOnClickListener { dialog.dismiss() }
        view.tvConfirm.setOnClickListener {
            dialog.dismiss()
            endSession(getString(R.string.setting_logoff_done)) { repository.unregister() }
        }
        dialog.show()
    }

    /** Runs the call; on success tells done and closes, else shows the server's message and stays. */
    private fun endSession(done: String, call: suspend () -> Any) {
        lifecycleScope.launch {
            val result = call()
            if (result is ErrorResult) {
                MiscUtils.showError(this@SettingActivity, result.e.errorMessage)
            } else {
                MiscUtils.showSuccess(this@SettingActivity, done) { finish() }
            }
        }
    }

    private companion object {
        /** Seconds before the delete-account confirm can be pressed. */
        const val LOGOFF_COUNTDOWN = 5
    }
}
