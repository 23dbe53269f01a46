/*
 * Declares the HTTP calls for sending images and office documents to the server, and for fetching
 * preview links and file bodies; Retrofit generates the implementation from the annotations. Each
 * method ends with a Kotlin Continuation and returns Object, which is how a Kotlin suspend
 * function looks from Java, so callers run them from coroutines and get the parsed ApiResponse or
 * ResponseBody as the result. Upload methods are multipart: files go as prebuilt
 * MultipartBody.Part values and text fields as named parts. downloadFile streams its body from a
 * full URL the caller supplies instead of a fixed path.
 */
package com.ralterix.android.repository.network.api.service;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.ExcelInfoResponse;
import com.ralterix.android.repository.network.api.model.PptInfoResponse;
import com.ralterix.android.repository.network.api.model.TextRecognitionResponse;
import com.ralterix.android.repository.network.api.model.WordInfoResponse;
import com.ralterix.android.repository.network.api.model.WordUrlResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths start with "/", so Retrofit resolves them from the root of the base URL's host and drops
 * any path the base URL carries.
 */
public interface FileService {
    // 图片文字识别
    @Multipart
    @POST("/scan/normalText")
    Object uploadTextRecognition(
            @Part MultipartBody.Part file,
            @Part("oaid") String oaid,
            @Part("appClient") RequestBody appClient,
            Continuation<? super ApiResponse<TextRecognitionResponse>> continuation
    );

    /**
     * Sends every file part in the list plus three named text parts; the spreadsheet and slide
     * uploads below keep this shape but send only appClient and parse a different response model.
     */
    @Multipart
    @POST("/common/wordInfo")
    Object uploadWordInfo(
            @Part List<MultipartBody.Part> files,
            @Part("appClient") RequestBody appClient,
            @Part("projectId") RequestBody projectId,
            @Part("channel") RequestBody channel,
            Continuation<? super ApiResponse<WordInfoResponse>> continuation
    );

    @Multipart
    @POST("/common/excelInfo")
    Object uploadExcelInfo(
            @Part List<MultipartBody.Part> files,
            @Part("appClient") RequestBody appClient,
            Continuation<? super ApiResponse<ExcelInfoResponse>> continuation
    );

    @Multipart
    @POST("/common/pptInfo")
    Object uploadPptInfo(
            @Part List<MultipartBody.Part> files,
            @Part("appClient") RequestBody appClient,
            Continuation<? super ApiResponse<PptInfoResponse>> continuation
    );

    // 查询预览路径
    @FormUrlEncoded
    @POST("/common/showWordUrl")
    Object queryWordUrl(
            @Field("doc_id") String docId,
            Continuation<? super ApiResponse<WordUrlResponse>> continuation
    );

    // 下载文件
    @Streaming
    @GET
    Object downloadFile(
            @Url String url,
            Continuation<? super ResponseBody> continuation
    );
}
