/*
 * Shows one product from a ShowTcInfoBean, lets the user switch between two pay options and runs
 * the purchase. onCreateView fills the views and wires the buttons. The pay button calls pay,
 * which creates an order, fetches its payment data and hands it to AliPayLambda or VipUpdateLambda
 * depending on selectedType. onViewCreated collects VipViewModel's eventFlow into onPayEvent,
 * which on a UserInfoEvent updates the VIP flags and closes the dialog.
 */
package com.ralterix.android.word.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ads.load.AppHolder
import app.dialog.KeyValueStore
import app.dialog.LoginEvent
import app.dialog.UserInfoEvent
import app.dialog.VipPurchaseEvent
import app.dialogs.AliPayLambda
import app.dialogs.FreeAdOptionClickListener
import app.dialogs.VipUpdateLambda
import app.util.MiscUtils
import com.ralterix.android.repository.network.api.model.CreateTcBean
import com.ralterix.android.repository.network.api.model.PayData
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.PaymentTcBean
import com.ralterix.android.repository.network.api.model.ShowTcInfoBean
import com.ralterix.android.word.databinding.DialogFreeAdBinding
import com.ralterix.android.word.viewmodel.FreeAdViewModel
import com.ralterix.android.word.viewmodel.VipViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.ErrorResult
import result.FetchSuccess

/**
 * The ad-free package offer that the start flow ends with (FreeAdCheck, when is_tc is 0): the
 * recommended package, WeChat Pay (option one) or Alipay (option two), and pay: an order and its
 * payment parameters (FreeAdViewModel), then Alipay (AliPayLambda) or WeChat Pay (VipUpdateLambda),
 * whose answer comes back through the VipViewModel. Paid, the user counts as VIP (no ads).
 */
class FreeAdDialog(private val host: FragmentActivity, private val info: ShowTcInfoBean) : DialogFragment() {
    /** The pay method: "1" WeChat Pay, "2" Alipay (FreeAdOptionClickListener sets it). */
    @JvmField var selectedType: String = VipViewModel.PAY_WECHAT

    /**
     * Exposed to Java as the Lazy itself; the VipViewModel is created on the first .value read, at
     * the latest when onViewCreated starts collecting.
     */
    @JvmField val vipViewModelLazy: Lazy<VipViewModel> = viewModel()

    private val freeAdViewModel: FreeAdViewModel by viewModel()

    /**
     * Returns the activity given at construction rather than the fragment's context, so it is
     * available whether or not the fragment is attached.
     */
    fun getHostContext(): Context = host

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.NormalDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, since the fragment adds the returned view itself; the
        // cast assumes the layout root is a LinearLayout.
        val root = inflater.inflate(R.layout.dialog_free_ad, container, false) as LinearLayout
        val b = DialogFreeAdBinding(
            root, root.findViewById(R.id.iv_close), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_amount),
            root.findViewById(R.id.tv_intro), root.findViewById(R.id.type_one_option), root.findViewById(R.id.type_two_option),
            root.findViewById(R.id.tv_pay)
        )
        // Takes the first product whose is_recommend() is "1" and falls back to the first entry; a
        // null or empty list gives null. Example: [A "0", B "1", C "1"] yields B.
        val product = info.list?.firstOrNull { it.is_recommend() == "1" } ?: info.list?.firstOrNull()
        b.tvTitle.text = product?.title
        b.tvAmount.text = getString(R.string.vip_amount, product?.amount)
        b.tvIntro.text = product?.intro
        // Marks option one as chosen before any click, so one option shows as selected from the
        // start.
        b.typeOneOption.isSelected = true
        b.typeOneOption.setOnClickListener(FreeAdOptionClickListener(this, b, 1))
        b.typeTwoOption.setOnClickListener(FreeAdOptionClickListener(this, b, 0))
        b.ivClose.setOnClickListener { dismiss() }
        // With no product, the pay button does nothing and the close icon is the only action left.
        b.tvPay.setOnClickListener { if (product != null) pay(product) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on the view lifecycle scope, so collection stops when the view is destroyed; each
        // event goes to onPayEvent.
        viewLifecycleOwner.lifecycleScope.launch { vipViewModelLazy.value.eventFlow.collect(::onPayEvent) }
    }

    /**
     * Launched in the fragment's lifecycleScope, so the order and payment calls are cancelled if
     * the fragment is destroyed midway.
     */
    private fun pay(product: ShowTcInfoBean.ProductBean) = lifecycleScope.launch {
        val order = freeAdViewModel.createTc(product, selectedType)
        // paymentTc runs only after createTc succeeds. A failed createTc result is carried on as
        // payInfo, so one error branch covers both requests.
        val payInfo = if (order is FetchSuccess) freeAdViewModel.paymentTc(order.data as CreateTcBean, selectedType) else order
        // Any non-success result ends the coroutine after showing the error; a result that is not
        // an ErrorResult passes a null message.
        if (payInfo !is FetchSuccess) return@launch MiscUtils.showError(host, (payInfo as? ErrorResult)?.e?.errorMessage)
        if (selectedType == VipViewModel.PAY_ALIPAY) {
            // AliPayLambda is cast to a suspending block so withContext can run it on the IO
            // dispatcher; the returned map goes to handleAliPayResult back on the launching
            // dispatcher.
            @Suppress("UNCHECKED_CAST")
            val alipay = AliPayLambda(this@FreeAdDialog, payInfo, null) as suspend CoroutineScope.() -> Map<String, String>
            vipViewModelLazy.value.handleAliPayResult(withContext(Dispatchers.IO, alipay))
        } else {
            // Copies the payment data into a PayResponse field by field. payId goes through
            // toIntOrNull, so "123" becomes 123 and "abc" becomes null.
            val p = payInfo.data as PaymentTcBean
            val response = PayResponse(p.appId, p.nonceStr, p.packageValue, p.partnerId, p.prepayId, p.sign, p.timeStamp,
                PayData(p.payData?.applyPayStr), p.payId.toIntOrNull())
            // Invoked directly in this coroutine, with this coroutine's scope as receiver, rather
            // than on another dispatcher.
            @Suppress("UNCHECKED_CAST")
            (VipUpdateLambda(this@FreeAdDialog, response, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /**
     * Only UserInfoEvent and LoginEvent.Error reach the last line; any other event returns early,
     * so VipPurchaseEvent is sent only after a success or an error.
     */
    private fun onPayEvent(event: LoginEvent) {
        when (event) {
            is UserInfoEvent -> {
                // Updates both the in-memory flag and the "isVip" key in KeyValueStore, so the two
                // agree.
                AppHolder.isVip = true
                KeyValueStore.putBoolean(true, "isVip")
                MiscUtils.showSuccess(host, "支付成功")
                dismiss()
            }
            is LoginEvent.Error -> MiscUtils.showError(host, event.message)
            else -> return
        }
        // Also runs after dismiss() on success; it goes to VipViewModel's state, not to this
        // dialog's views.
        vipViewModelLazy.value.uiState.value.events.sendEvent(VipPurchaseEvent)
    }

    companion object {
        /** The default-argument state that the Java callers read; it selects nothing. */
        const val DEFAULT_STATE = 0
    }
}
