/*
 * initView builds the benefit rows from a string array and wires the agreement link and the pay
 * button. initData starts two lifecycle-bound collectors and then asks the model to load the
 * plans. The plan list is redrawn from scratch on every uiState emission. A plan tap only tells
 * the model which plan was chosen; the highlight changes when the next state arrives. Paying needs
 * the agreement box ticked, and the agreement dialog's confirm ticks it and runs pay again.
 */
package com.ralterix.android.word.ui.mine

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog.AppConfig
import app.mine.ui.vipCreatedCollector
import app.mine.ui.vipFlowCollector
import app.mine.ui.vipLifecycleStarter
import app.mine.ui.vipUserCollector
import app.prefs.UserDataStore
import app.web.WebLauncher
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.repository.network.api.model.VipBean
import com.ralterix.android.word.databinding.DialogVipAgreementBinding
import com.ralterix.android.word.databinding.ItemVipBenefitsBinding
import com.ralterix.android.word.ui.BaseActivity
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import com.ralterix.android.word.viewmodel.VipViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 会员中心: the user's VIP state, the benefits, the plans, the pay method (WeChat Pay or Alipay)
 * and the member agreement; pay buys the selected plan (VipViewModel). The purchase's events are
 * handled from create to destroy (VipCreatedCollector → VipUserCollector → VipEventHandler), the
 * stored user is shown while started (VipLifecycleStarter → VipFlowCollector).
 */
class VipActivity : BaseActivity() {
    /**
     * Plans, selection and payment all go through this model.
     */
    val vipViewModel: VipViewModel by viewModel()

    /** Reloads the profile after a purchase. */
    val userInfo: UserInfoViewModel by viewModel()

    /** The user store whose VIP state the screen shows. */
    val userDataStore: UserDataStore by inject()

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_vip, null, false)

    override fun initView() {
        setTopBarTitle(getString(R.string.mine_vip))
        initTopBar()
        // One row per vip_benefits string. Rows are appended to whatever the container already
        // holds, so each run of initView adds another set.
        val benefits = find<LinearLayout>(R.id.ll_benefits)
        for (text in resources.getStringArray(R.array.vip_benefits)) {
            val item = layoutInflater.inflate(R.layout.item_vip_benefits, benefits, false) as LinearLayout
            // The binding is built only to reach the title. The icon stays as the item layout
            // defines it.
            ItemVipBenefitsBinding(item, item.findViewById(R.id.iv_icon), item.findViewById(R.id.tv_title)).tvTitle.text = text
            benefits.addView(item)
        }
        find<TextView>(R.id.tv_agreement).setOnClickListener {
            // A null memberUrl opens the page with an empty string.
            WebLauncher.openWebPage(this, AppConfig.memberUrl ?: "", getString(R.string.vip_agreement_title))
        }
        find<TextView>(R.id.tv_pay).setOnClickListener { pay() }
    }

    override fun initData() {
        lifecycleScope.launch { vipCreatedCollector() }
        lifecycleScope.launch { vipLifecycleStarter() }
        // The plans come back through uiState, which vipCreatedBlock collects.
        vipViewModel.loadVipList()
    }

    /** From create to destroy: the purchase's events and the plans. */
    suspend fun vipCreatedBlock(): Unit = coroutineScope {
        // collect suspends below, so the user collector has to be launched first as a sibling.
        // coroutineScope keeps the function running while either child runs.
        launch { vipUserCollector() }
        vipViewModel.uiState.collect { showPlans(it.plans) }
    }

    /** While started: the stored user's VIP state. */
    suspend fun vipStartedBlock() = vipFlowCollector()

    fun vipStateBlock(user: UserInfoResponse) {
        find<TextView>(R.id.tv_vip_state).text =
            if (user.is_vip) getString(R.string.mine_vip_expire, user.expire_time) else getString(R.string.mine_not_vip)
    }

    private fun showPlans(plans: List<VipBean>) {
        val list = find<LinearLayout>(R.id.ll_plans)
        // Clearing first means each emission replaces the list instead of adding to it.
        list.removeAllViews()
        for (plan in plans) {
            val item = layoutInflater.inflate(R.layout.item_vip_plan, list, false)
            item.findViewById<TextView>(R.id.tv_plan_title).text = plan.title
            item.findViewById<TextView>(R.id.tv_plan_amount).text = getString(R.string.vip_amount, plan.amount)
            // Selection comes only from the model's isSelect, so the highlight shows what the
            // model holds.
            item.isSelected = plan.isSelect
            item.setOnClickListener { vipViewModel.selectPlan(plan) }
            list.addView(item)
        }
    }

    /** Pays once the member agreement is accepted (else its dialog first). */
    private fun pay() {
        // Without the tick, pay stops here and the dialog takes over.
        if (!find<CheckBox>(R.id.cb_agreement).isChecked) return showAgreementDialog()
        // Any checked id other than rb_alipay pays with WeChat, including -1 when nothing is
        // checked.
        val alipay = find<RadioGroup>(R.id.rg_pay_type).checkedRadioButtonId == R.id.rb_alipay
        vipViewModel.pay(this, if (alipay) VipViewModel.PAY_ALIPAY else VipViewModel.PAY_WECHAT)
    }

    private fun showAgreementDialog() {
        val root = layoutInflater.inflate(R.layout.dialog_vip_agreement, null, false) as LinearLayout
        val b = DialogVipAgreementBinding(root, root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_confirm))
        val dialog = Dialog(this, R.style.NormalDialogStyle)
        dialog.setContentView(b.root)
        b.tvCancel.setOnClickListener { dialog.dismiss() }
        b.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // Ticking before calling pay again lets the second pass get past the check instead of
            // reopening this dialog.
            find<CheckBox>(R.id.cb_agreement).isChecked = true
            pay()
        }
        dialog.show()
    }

    /**
     * The caller picks T; a view of another type fails with ClassCastException where the result is
     * used.
     */
    private fun <T : View> find(id: Int): T = findViewById(id)
}
