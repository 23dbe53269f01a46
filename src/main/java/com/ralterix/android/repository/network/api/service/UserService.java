package com.ralterix.android.repository.network.api.service;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.AssetInfoResponse;
import com.ralterix.android.repository.network.api.model.CreateTcBean;
import com.ralterix.android.repository.network.api.model.DictionaryResponse;
import com.ralterix.android.repository.network.api.model.PayResponse;
import com.ralterix.android.repository.network.api.model.PaymentTcBean;
import com.ralterix.android.repository.network.api.model.ShowTcInfoBean;
import com.ralterix.android.repository.network.api.model.VipPayResponse;
import com.ralterix.android.repository.network.api.model.VipResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * VIP plans, orders and payment, the ad-free package ("tc"), the user's assets, the free-uses gift
 * and the dictionary: form-encoded POSTs like LoginService's, suspend functions as Kotlin sees them
 * (app/user/api calls them). Fields are named as the calls name the values they pass.
 */
public interface UserService {
    // VIP 套餐列表
    @FormUrlEncoded
    @POST("/vip/getVipList")
    Object getVipList(
            @Field("code") String code,
            Continuation<? super ApiResponse<VipResponse>> continuation
    );

    // 创建订单
    @FormUrlEncoded
    @POST("/order/orderCreate")
    Object orderCreate(
            @Field("service") String service,
            @Field("vipName") String vipName,
            @Field("id") String id,
            Continuation<? super ApiResponse<VipPayResponse>> continuation
    );

    // 支付参数
    @FormUrlEncoded
    @POST("/order/payment")
    Object payment(
            @Field("uid") String uid,
            @Field("platform") String platform,
            Continuation<? super ApiResponse<PayResponse>> continuation
    );

    // 免广告套餐信息
    @FormUrlEncoded
    @POST("/tc/showTcInfo")
    Object showTcInfo(
            @Field("path") String path,
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<ShowTcInfoBean>> continuation
    );

    // 免广告套餐下单
    @FormUrlEncoded
    @POST("/tc/createTc")
    Object createTc(
            @Field("sessionId") String sessionId,
            @Field("code") String code,
            @Field("auth") String auth,
            Continuation<? super ApiResponse<CreateTcBean>> continuation
    );

    // 免广告套餐支付参数
    @FormUrlEncoded
    @POST("/tc/paymentTc")
    Object paymentTc(
            @Field("id") String id,
            @Field("orderId") String orderId,
            @Field("orderNum") String orderNum,
            @Field("to") String to,
            Continuation<? super ApiResponse<PaymentTcBean>> continuation
    );

    // 用户资产
    @FormUrlEncoded
    @POST("/center/getAssetInfo")
    Object getAssetInfo(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<AssetInfoResponse>> continuation
    );

    // 领取新用户免费次数
    @FormUrlEncoded
    @POST("/center/giveNew")
    Object giveNew(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<Object>> continuation
    );

    // 字典（审核开关）
    @FormUrlEncoded
    @POST("/common/getDictionary")
    Object getDictionary(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<DictionaryResponse>> continuation
    );
}
