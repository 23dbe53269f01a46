package app.dialog

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.ralterix.android.repository.network.api.model.PayResponse
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The payment SDKs (a Koin single): Alipay's PayTask, and WeChat Pay's PayReq sent through the
 * IWXAPI, whose answer the WeChat app hands to WXPayEntryActivity, which passes it on here.
 */
class PaymentService : KoinComponent {
    private val wxPayResults = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Alipay: blocks until the payment ends (keep it off the main thread); its resultStatus, "9000" when paid. */
    fun aliPay(activity: Activity, orderInfo: String?): String? = PayTask(activity).payV2(orderInfo, true)["resultStatus"]

    /** WeChat Pay: sends the order's request and waits for WeChat's answer, its errCode (0 when paid). */
    suspend fun wxPay(pay: PayResponse): Int = coroutineScope {
        val answer = async(start = CoroutineStart.UNDISPATCHED) { wxPayResults.first() }
        get<IWXAPI>().sendReq(PayReq().apply {
            appId = pay.appid
            partnerId = pay.partnerid
            prepayId = pay.prepayid
            packageValue = pay.`package`
            nonceStr = pay.noncestr
            timeStamp = pay.timestamp?.toString()
            sign = pay.sign
        })
        answer.await()
    }

    /** WXPayEntryActivity's side: WeChat's answer to the pay request. */
    fun onWxPayResult(errCode: Int) {
        wxPayResults.tryEmit(errCode)
    }
}
