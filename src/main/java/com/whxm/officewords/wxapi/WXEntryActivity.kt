package com.whxm.officewords.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.dialogs.WxSdkService
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The screen WeChat returns to (the SDK calls <package>.wxapi.WXEntryActivity): a sign-in answer goes
 * to WxSdkService, whose event the open login screen turns into the /login/doWechatLogin call.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
    private val api: IWXAPI by inject()
    private val wxSdkService: WxSdkService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    /** WeChat's own requests open nothing here. */
    override fun onReq(req: BaseReq) = finish()

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) wxSdkService.onAuthResp(resp)
        finish()
    }
}
