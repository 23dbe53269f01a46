package com.ralterix.android.word.viewmodel

import android.app.Activity
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiError
import app.api.safeApiCall
import app.dialog.LoginEvent
import app.dialog.PrivacyLinkSpan
import app.dialogs.WxSdkService
import app.prefs.UserDataStore
import app.prefs.LoginResponseSaver
import app.util.AgreementUrls
import com.ralterix.android.extrainfo.network.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.service.LoginService
import com.whxm.officewords.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import result.ErrorResult

/** What a login screen acts on, in the order it comes. */
sealed class LoginState {
    /** The login button, with the agreement accepted. */
    object Submit : LoginState()

    /** Seconds until another code may be sent; 0: it may. */
    class CodeCountdown(val seconds: Int) : LoginState()
}

/**
 * The login screens' model: phone + SMS-code login, and the WeChat sign-in whose answer (WxSdkService)
 * becomes an event. A login stores the session (LoginResponseSaver, logged in) in the user's DataStore.
 */
class LoginViewModel : ViewModel(), KoinComponent {
    private val loginService: LoginService by inject()
    private val store: UserDataStore by inject()
    private val wxSdkService: WxSdkService by inject()

    private val states = MutableSharedFlow<LoginState>(extraBufferCapacity = 64)
    val stateFlow: SharedFlow<LoginState> = states

    private val events = MutableStateFlow<LoginEvent>(LoginEvent.Idle)

    /** WeChat's answer: LoginCode(the auth code) or Error; Idle again once a failure was shown. */
    val eventFlow: StateFlow<LoginEvent> = events

    private var countdown: Job? = null

    init {
        viewModelScope.launch { wxSdkService.authEvents.collect { events.value = it } }
    }

    /** The login button (the agreement accepted): the screen runs its login. */
    fun login() {
        states.tryEmit(LoginState.Submit)
    }

    /** The agreement sentence with its two links, for the row under the button and the agreement dialog. */
    fun buildParams(activity: Activity): CharSequence {
        val color = activity.getColor(R.color.primaryColor)
        return SpannedString(buildSpannedString {
            append(activity.getString(R.string.privacy_read_and_agree))
            inSpans(PrivacyLinkSpan(AgreementUrls.getAgreementUrl(), color, "服务协议")) { append("《服务协议》") }
            append("与")
            inSpans(PrivacyLinkSpan(AgreementUrls.getPrivacyUrl(), color, "隐私政策")) { append("《隐私政策》") }
        })
    }

    /** Asks the backend to send a login code to this phone number. */
    suspend fun sendLoginCode(mobile: String): Any {
        if (mobile.isBlank()) return ErrorResult(ApiError(-1, "请输入手机号"))
        return withContext(Dispatchers.IO) {
            safeApiCall<Any>({ ApiResponse.of(loginService.sendVerifyCode(mobile)) })
        }
    }

    /** A code went out: the send button waits 60 s, counting down. */
    fun onCodeSent() {
        countdown?.cancel()
        countdown = viewModelScope.launch {
            for (seconds in 60 downTo 0) {
                states.emit(LoginState.CodeCountdown(seconds))
                if (seconds > 0) delay(1000)
            }
        }
    }

    /** Logs in with the phone number and the SMS code and stores the session. */
    suspend fun login(mobile: String, code: String): Any {
        if (mobile.isBlank()) return ErrorResult(ApiError(-1, "请输入手机号"))
        if (code.isBlank()) return ErrorResult(ApiError(-1, "请输入验证码"))
        return withContext(Dispatchers.IO) {
            safeApiCall<Any>({ ApiResponse.of(loginService.phoneRegister(mobile, code)) }, ::saveSession)
        }
    }

    /** Logs in with WeChat's auth code and stores the session. */
    suspend fun loginCode(code: String): Any {
        return withContext(Dispatchers.IO) {
            safeApiCall<Any>({ ApiResponse.of(loginService.wechatRegister(code)) }, ::saveSession)
        }
    }

    /** The failed WeChat sign-in was shown: back to Idle, so that the next failure shows again. */
    fun loginFailedNumber() {
        events.value = LoginEvent.Idle
    }

    private suspend fun saveSession(response: ApiResponse) {
        @Suppress("UNCHECKED_CAST")
        store.dataStore.edit(LoginResponseSaver(response.data as LoginResponse, true, null) as suspend (MutablePreferences) -> Unit)
    }
}
