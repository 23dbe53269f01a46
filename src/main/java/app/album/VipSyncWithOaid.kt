/*
 * Sends an OrderCreateCall carrying the cached oaid through the view model's repository and
 * returns the result that vipPayMapper produces.
 */
package app.album

import com.pelsavel.android.me.repository.localcache.AdLocalCache
import com.ralterix.android.word.viewmodel.VipViewModel
import app.user.api.DictionaryViewModel
import app.user.api.OrderCreateCall
import app.user.api.ResponseMapper

/**
 * 带上 oaid 发起请求，返回请求结果
 */
 suspend fun VipSyncWithOaid(viewModel: VipViewModel, userorderId: String, adOrderId: String): Any? {
            // The oaid is read on every call, so whatever AdLocalCache holds at that moment is
            // sent.
            val oaid = AdLocalCache.oaid
            val repository: DictionaryViewModel = viewModel.dictionaryLazy.value
            return repository.apiService().request(
                OrderCreateCall(repository, userorderId, adOrderId, oaid),
                responseMapper = ResponseMapper.vipPayMapper
            )
        }
