/*
 * Builds the login binding by hand from the inflated layout, then shows the agreement text and
 * wires the send-code and login buttons. initObservers launches two collectors for the lifetime of
 * the screen. They call back into loginCollectBlock, loginCreatedBlock and loginStateBlock, which
 * react to the model's states. A Submit state runs the submit handler, and a countdown state
 * drives the send-code button.
 */
package com.ralterix.android.word.ui.mine

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.dispatch.SwitchDispatcher
import app.mine.ui.loginCreatedCollector
import app.mine.ui.loginFlowCollector
import app.mine.ui.loginLifecycleCreated
import app.mine.ui.loginSendCodeHandler
import app.mine.ui.loginStateCollector
import app.mine.ui.loginSubmitHandler
import app.util.CommonUtils
import com.ralterix.android.word.databinding.ActivityLoginBinding
import com.ralterix.android.word.ui.BaseActivity
import com.ralterix.android.word.viewmodel.LoginState
import com.ralterix.android.word.viewmodel.LoginViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 登录: phone number and SMS code (send code, then log in with the agreement accepted); a WeChat
 * sign-in answer that comes while the screen is open logs in too. A login stores the session and
 * closes the screen.
 */
class LoginActivity : BaseActivity() {
    /**
     * Assigned in createContentView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding

    val loginViewModel: LoginViewModel by viewModel()

    /** The login button's name for the model. */
    val viewModel: LoginViewModel get() = loginViewModel

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.activity_login, null, false)
        // A view missing from the layout throws at once, with the resource name in the message,
        // instead of leaving a null in the binding.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = ActivityLoginBinding(
            root as LinearLayout, find(R.id.btn_login), find(R.id.cb_agreement), find(R.id.et_code),
            find(R.id.et_phone), find(R.id.tv_agreement), find(R.id.tv_send_code)
        )
        return root
    }

    override fun initView() {
        setTopBarTitle(getString(R.string.login_title))
        initTopBar()
        binding.tvAgreement.text = loginViewModel.buildParams(this)
        // LinkMovementMethod is what makes any clickable spans in the model-built agreement text
        // respond to taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initObservers() {
        lifecycleScope.launch { loginCreatedCollector() }
        lifecycleScope.launch { loginLifecycleCreated() }
    }

    override fun initListener() {
        // Each tap launches a new coroutine in the activity's lifecycle scope, which is cancelled
        // when the screen is destroyed.
        CommonUtils.setSafeClickListener(binding.tvSendCode) { lifecycleScope.launch { loginSendCodeHandler() } }
        CommonUtils.setSafeClickListener(binding.btnLogin, SwitchDispatcher(18, binding, this))
    }

    /** The screen's states, while it exists. */
    suspend fun loginCollectBlock() = loginFlowCollector()

    /** WeChat's answers, while the screen exists. */
    suspend fun loginCreatedBlock() = loginStateCollector()

    suspend fun loginStateBlock(state: LoginState) {
        when (state) {
            is LoginState.Submit -> loginSubmitHandler()
            is LoginState.CodeCountdown -> {
                // The button is usable only at 0 seconds. For example, at 30 it shows the resend
                // text with 30 and stays disabled; at 0 it goes back to the send-code text and is
                // enabled.
                binding.tvSendCode.isEnabled = state.seconds == 0
                binding.tvSendCode.text = if (state.seconds == 0) getString(R.string.login_send_code)
                else getString(R.string.login_resend, state.seconds)
            }
        }
    }
}
