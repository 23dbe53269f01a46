package app.dialogs

import app.dialog.AppConfig
import app.dialog.LoginEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * WeChat sign-in through the open SDK: sends the auth request, and hands WeChat's answer (which
 * WXEntryActivity receives) to the login screens as a LoginEvent.
 */
class WxSdkService : KoinComponent {
    private val api: IWXAPI by inject()

    private val events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 1)
    val authEvents: SharedFlow<LoginEvent> = events

    /** Opens WeChat's sign-in; false when WeChat can't be asked (not installed). */
    fun sendAuth(): Boolean {
        api.registerApp(AppConfig.wechatAppId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        return api.sendReq(req)
    }

    /** WeChat's answer: the auth code to log in with, or why there is none. */
    fun onAuthResp(resp: SendAuth.Resp) {
        events.tryEmit(
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) LoginEvent.LoginCode(resp.code)
            else LoginEvent.Error(resp.errStr ?: "微信授权失败")
        )
    }
}
