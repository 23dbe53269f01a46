package com.ralterix.android.word.viewmodel

import androidx.lifecycle.ViewModel
import app.user.api.CreateTcCall
import app.user.api.DictionaryViewModel
import app.user.api.PaymentTcCall
import app.user.api.ResponseMapper
import com.ralterix.android.repository.network.api.model.CreateTcBean
import com.ralterix.android.repository.network.api.model.ShowTcInfoBean
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The ad-free package ("tc"): the scope of the start flow's offer check (FreeAdCheck, FreeAdFetch),
 * and FreeAdDialog's order and payment parameters. Results are FetchSuccess or ErrorResult.
 */
class FreeAdViewModel : ViewModel(), KoinComponent {
    val dictionaryLazy: Lazy<DictionaryViewModel> = inject()

    /** An order for the package, paid with payType ("1" WeChat Pay, "2" Alipay). */
    suspend fun createTc(product: ShowTcInfoBean.ProductBean, payType: String): Any {
        val repository = dictionaryLazy.value
        return repository.apiService().request(
            CreateTcCall(repository, product.id, payType, product.pay_type ?: ""),
            responseMapper = ResponseMapper.createTcMapper
        )
    }

    /** The order's payment parameters for payType: WeChat Pay's fields or Alipay's order string. */
    suspend fun paymentTc(order: CreateTcBean, payType: String): Any {
        val repository = dictionaryLazy.value
        return repository.apiService().request(
            PaymentTcCall(repository, order.product_id, order.order_no, order.order_no, payType),
            responseMapper = ResponseMapper.paymentTcMapper
        )
    }
}
