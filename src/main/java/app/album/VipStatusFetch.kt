/*
 * Sends a PaymentCall for the user and ad order through the view model's repository and returns
 * the result that payMapper produces.
 */
package app.album

import com.ralterix.android.word.viewmodel.VipViewModel
import app.user.api.DictionaryViewModel
import app.user.api.PaymentCall
import app.user.api.ResponseMapper

/**
 * 发起支付相关请求，返回请求结果
 */
 suspend fun VipStatusFetch(viewModel: VipViewModel, userId: String, adOrderId: String): Any? {
            // The repository supplies the API service and is also passed into the call.
            val repository: DictionaryViewModel = viewModel.dictionaryLazy.value
            return repository.apiService().request(
                PaymentCall(repository, userId, adOrderId),
                responseMapper = ResponseMapper.payMapper
            )
        }
