/*
 * Builds the WeChat login screen from its layout and reacts to two flows from LoginViewModel. A
 * Submit state sends WeChat's auth request, and each login event either shows an error or runs the
 * code login. Every finished code login, successful or not, shows a message and then closes the
 * screen.
 */
package com.ralterix.android.word.ui.mine

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import app.dialog.LoginEvent
import app.dialogs.WxSdkService
import app.dispatch.SwitchDispatcher
import app.util.CommonUtils
import app.util.MiscUtils
import com.ralterix.android.word.databinding.ActivityWechatLoginBinding
import com.ralterix.android.word.ui.BaseActivity
import com.ralterix.android.word.viewmodel.LoginState
import com.ralterix.android.word.viewmodel.LoginViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.ErrorResult
import result.FetchSuccess

/**
 * 微信登录: with the agreement accepted, the button opens WeChat's sign-in; WeChat's answer (through
 * WXEntryActivity) logs in with /login/doWechatLogin, stores the session and closes the screen.
 */
class WeChatLoginActivity : BaseActivity() {
    lateinit var binding: ActivityWechatLoginBinding

    val viewModel: LoginViewModel by viewModel()

    private val wxSdkService: WxSdkService by inject()

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.activity_wechat_login, null, false)
        // Throws at inflation, naming the resource, when the layout lacks the id, so a renamed
        // view fails here and not on first use.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Arguments follow the binding's constructor order: button, checkbox, agreement text.
        binding = ActivityWechatLoginBinding(root as LinearLayout, find(R.id.btn_login), find(R.id.cb_agreement), find(R.id.tv_agreement))
        return root
    }

    override fun initView() {
        setTopBarTitle(getString(R.string.wechat_login))
        initTopBar()
        binding.tvAgreement.text = viewModel.buildParams(this)
        // Without LinkMovementMethod the link spans in the agreement text would not react to taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // CREATED keeps both collectors running while the activity is stopped, for example
            // while WeChat is in front, so an answer arriving then is still handled.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Inner launch is needed because collect never returns, and the event collection
                // below would otherwise never start.
                launch { viewModel.stateFlow.collect { if (it is LoginState.Submit) sendAuth() } }
                // collectLatest cancels an unfinished onLoginEvent, including its login call, when
                // a newer event arrives.
                viewModel.eventFlow.collectLatest { onLoginEvent(it) }
            }
        }
    }

    override fun initListener() {
        CommonUtils.setSafeClickListener(binding.btnLogin, SwitchDispatcher(19, binding, this))
    }

    private fun sendAuth() {
        // A false result from sendAuth shows the not-installed message.
        if (!wxSdkService.sendAuth()) MiscUtils.showError(this, getString(R.string.wechat_not_installed))
    }

    private suspend fun onLoginEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.Error -> {
                MiscUtils.showError(this, event.message)
                // Resets the state flow to Idle, so an equal failure later is emitted again rather
                // than being dropped as a duplicate value.
                viewModel.loginFailedNumber()
            }
            is LoginEvent.LoginCode -> when (val result = viewModel.loginCode(event.email)) {
                is FetchSuccess -> MiscUtils.showSuccess(this, "登录成功") { finish() }
                is ErrorResult -> MiscUtils.showError(this, result.e.errorMessage) { finish() }
            }
            else -> {}
        }
    }
}
