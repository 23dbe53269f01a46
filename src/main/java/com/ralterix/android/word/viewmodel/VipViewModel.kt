package com.ralterix.android.word.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.VipStatusFetch
import app.album.VipStatusUpdater
import app.album.VipSyncWithOaid
import app.dialog.LoginEvent
import app.dialog.PaymentService
import app.dialog.UserInfoEvent
import app.user.api.DictionaryViewModel
import app.user.api.ResponseMapper
import app.user.api.UserRequestBlock
import app.user.api.VipListCall
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.VipBean
import com.ralterix.android.repository.network.api.model.VipPayResponse
import com.ralterix.android.repository.network.api.model.VipResponse
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import result.ErrorResult
import result.FetchSuccess
import result.Result

/**
 * The VIP plans and their purchase (VipActivity), and the pay answers of the ad-free offer
 * (FreeAdDialog): an order for the chosen plan (VipSyncWithOaid, kept in vipStatus by
 * VipStatusUpdater), its payment parameters (VipStatusFetch), then Alipay or WeChat Pay
 * (PaymentService). Paid: the user's assets (VIP, expiry) are reloaded into the user store and
 * UserInfoEvent is sent; else an Error with the cancelled or failed tip, and the user stays as he was.
 */
class VipViewModel : ViewModel(), KoinComponent, dialogs.VipDialogFactory {
    val dictionaryLazy: Lazy<DictionaryViewModel> = inject()
    private val payments: PaymentService by inject()

    /** The order being paid (a VipPayResponse), null when none could be made. */
    @JvmField val vipStatus = MutableStateFlow<Any?>(null)

    private val state = MutableStateFlow(VipUiState())
    val uiState: StateFlow<VipUiState> = state

    /** The purchase's events; whoever handles one sends VipPurchaseEvent so that it is not handled again. */
    val eventFlow: Flow<LoginEvent> = state.value.events.flow

    private var payment: Job? = null

    /** The plans of this app (its projectId), the recommended one selected. */
    fun loadVipList() = viewModelScope.launch {
        val repository = dictionaryLazy.value
        val code = getKoin().getProperty("projectId", "")
        val result = repository.apiService().request(VipListCall(repository, code), responseMapper = ResponseMapper.vipMapper)
        if (result !is FetchSuccess) return@launch failed(result)
        val plans = (result.data as VipResponse).list
        val chosen = plans.firstOrNull { it.is_recommend == 1 } ?: plans.firstOrNull()
        state.update { it.copy(plans = plans.map { plan -> plan.copy(isSelect = plan.id == chosen?.id) }) }
    }

    fun selectPlan(plan: VipBean) = state.update {
        it.copy(plans = it.plans.map { p -> p.copy(isSelect = p.id == plan.id) })
    }

    /** Buys the selected plan with payType (PAY_WECHAT or PAY_ALIPAY); a new purchase replaces one still waiting. */
    fun pay(activity: Activity, payType: String) {
        val plan = state.value.plans.firstOrNull { it.isSelect } ?: return
        payment?.cancel()
        payment = viewModelScope.launch {
            val order = VipSyncWithOaid(this@VipViewModel, plan.id.toString(), payType) as Result
            @Suppress("UNCHECKED_CAST")
            (VipStatusUpdater(order, this@VipViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            val ordered = vipStatus.value as? VipPayResponse ?: return@launch failed(order)
            val params = VipStatusFetch(this@VipViewModel, ordered.customer_id.toString(), ordered.order_no)
            val response = (params as? FetchSuccess)?.data as? PayResponse ?: return@launch failed(params)
            if (payType == PAY_ALIPAY) {
                val status = withContext(Dispatchers.IO) { payments.aliPay(activity, response.payData?.applyPayStr) }
                paid(status == ALIPAY_PAID, status == ALIPAY_CANCELLED)
            } else {
                wxPay(response)
            }
        }
    }

    /** Pays an order's parameters with WeChat Pay and waits for WeChat's answer. */
    fun handlePayResponse(response: PayResponse) {
        payment?.cancel()
        payment = viewModelScope.launch { wxPay(response) }
    }

    /** The answer of an Alipay payment made elsewhere (the ad-free offer's AliPayLambda). */
    fun handleAliPayResult(result: Map<String, String>) {
        viewModelScope.launch { paid(result["resultStatus"] == ALIPAY_PAID, result["resultStatus"] == ALIPAY_CANCELLED) }
    }

    private suspend fun wxPay(response: PayResponse) {
        val code = payments.wxPay(response)
        paid(code == BaseResp.ErrCode.ERR_OK, code == BaseResp.ErrCode.ERR_USER_CANCEL)
    }

    private suspend fun paid(paid: Boolean, cancelled: Boolean) {
        val events = state.value.events
        if (!paid) return events.sendEvent(LoginEvent.Error(if (cancelled) "支付已取消" else "支付失败"))
        UserRequestBlock(dictionaryLazy.value, null).invoke()
        events.sendEvent(UserInfoEvent)
    }

    private fun failed(result: Any?) =
        state.value.events.sendEvent(LoginEvent.Error((result as? ErrorResult)?.e?.errorMessage ?: "支付失败"))

    companion object {
        const val PAY_WECHAT = "1"
        const val PAY_ALIPAY = "2"
        private const val ALIPAY_PAID = "9000"
        private const val ALIPAY_CANCELLED = "6001"
    }
}

/** The VIP screen's state: the plans (one selected) and the purchase's events. */
data class VipUiState(val plans: List<VipBean> = emptyList(), val events: VipEvents = VipEvents())

/** The latest purchase event; a handled one is replaced by VipPurchaseEvent, so it is handled once. */
class VipEvents {
    private val latest = MutableStateFlow<LoginEvent>(LoginEvent.Idle)
    val flow: Flow<LoginEvent> = latest

    fun sendEvent(event: LoginEvent) {
        latest.value = event
    }
}
