package com.whxm.officewords.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.dialog.PaymentService
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.koin.android.ext.android.get

/**
 * WeChat Pay's answer: the WeChat app starts this screen with the pay response, the SDK's
 * handleIntent reads it, its errCode goes to PaymentService (where the purchase waits) and the
 * screen closes. Without the WeChat app nothing comes here.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        get<IWXAPI>().handleIntent(intent, this)
        finish()
    }

    /** WeChat sends the pay screen no requests of its own: it only closes. */
    override fun onReq(req: BaseReq) = finish()

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) get<PaymentService>().onWxPayResult(resp.errCode)
    }
}
