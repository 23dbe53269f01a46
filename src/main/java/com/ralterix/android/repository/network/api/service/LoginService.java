/*
 * Declares the form-encoded POST calls for account handling: guest, phone-code and WeChat sign-in,
 * sending the SMS code, logout, account removal, and reading or editing the user profile. As in
 * the file service, each method takes a Kotlin Continuation last and returns Object, so it is
 * called as a suspend function. Calls taking a FieldMap send every map entry as a form field under
 * its own key, so the caller chooses the field names; the others send fixed fields such as mobile
 * and code. Calls typed ApiResponse<? extends Object> leave the payload type open, while
 * getUserInfo's payload is a string-keyed map of UserInfoResponse.
 */
package com.ralterix.android.repository.network.api.service;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A FieldMap passed here must not hold null keys or values, because Retrofit rejects them with
 * IllegalArgumentException while building the request.
 */
public interface LoginService {
    // 游客登录
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    Object guestRegister(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<LoginResponse>> continuation
    );

    // 发送手机验证码
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    Object sendVerifyCode(
            @Field("mobile") String mobile,
            Continuation<? super ApiResponse<? extends Object>> continuation
    );

    // 手机注册
    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    Object phoneRegister(
            @Field("mobile") String mobile,
            @Field("code") String verifyCode,
            Continuation<? super ApiResponse<LoginResponse>> continuation
    );

    // `微信注册`
    @FormUrlEncoded
    @POST("/login/doWechatLogin")
    Object wechatRegister(
            @Field("code") String verifyCode,
            Continuation<? super ApiResponse<LoginResponse>> continuation
    );

    // 登出
    @FormUrlEncoded
    @POST("/login/doLoginOut")
    Object logout(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<? extends Object>> continuation
    );

    // 注销
    @FormUrlEncoded
    @POST("/center/unregister")
    Object unregister(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<LoginResponse>> continuation
    );

    // 获取用户信息
    @FormUrlEncoded
    @POST("/center/mineInfo")
    Object getUserInfo(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<? extends Map<String, UserInfoResponse>>> continuation
    );

    // 修改用户信息
    @FormUrlEncoded
    @POST("/center/editMineInfo")
    Object updateUserInfo(
            @FieldMap Map<String, String> params,
            Continuation<? super ApiResponse<? extends Object>> continuation
    );

}
