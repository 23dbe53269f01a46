/*
 * Typed casts that turn an untyped response payload into one specific model, with one shared
 * mapper per response type.
 */
package app.user.api

import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.network.api.model.CreateTcBean
import com.ralterix.android.repository.network.api.model.DictionaryResponse
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.PaymentTcBean
import com.ralterix.android.repository.network.api.model.ShowTcInfoBean
import com.ralterix.android.repository.network.api.model.VipPayResponse
import com.ralterix.android.repository.network.api.model.VipResponse

/**
 * Being a fun interface over (Any?) -> Any?, each mapper is a lambda callable like a function.
 */
internal fun interface ResponseMapper : (Any?) -> Any? {

    companion object {
        /**
         * These casts target non-null types, so a null or mismatched payload throws instead of
         * returning.
         */
        val createTcMapper = ResponseMapper { it as CreateTcBean }
        val assetInfoMapper = ResponseMapper { it as AssetInfoResponse }
        val dictionaryMapper = ResponseMapper { it as DictionaryResponse }
        val vipMapper = ResponseMapper { it as VipResponse }
        /**
         * Returns the input unchanged, but throws on null.
         */
        val identityMapper = ResponseMapper { it!! }
        val vipPayMapper = ResponseMapper { it as VipPayResponse }
        val payMapper = ResponseMapper { it as PayResponse }
        val paymentTcMapper = ResponseMapper { it as PaymentTcBean }
        val showTcInfoMapper = ResponseMapper { it as ShowTcInfoBean }
    }
}
