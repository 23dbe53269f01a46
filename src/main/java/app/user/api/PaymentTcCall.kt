/*
 * Sends a payment-tc request to the user service with id, order id, order number and target in
 * that order, returning a PaymentTcBean.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.PaymentTcBean

class PaymentTcCall(private val repository: DictionaryViewModel, private val id: String,
                    private val orderId: String,
                    private val orderNum: String,
                    private val to: String) : ApiCall {
    override suspend fun invoke(): ApiResponse<PaymentTcBean> =
        repository.userService().paymentTc(id, orderId, orderNum, to)
}
