/*
 * Retrofit turns each method into an HTTP call on NetManager's base URL, and a Call does nothing
 * until it is enqueued or executed. Form posts send every map entry as a url-encoded field. The
 * type argument of BaseResponse tells Gson how to parse obj; methods that return a raw
 * BaseResponse leave obj untyped.
 */
package com.zenvarix.sjsy.net;

import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.ModelEntity;
import com.zenvarix.sjsy.data.RelationEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app server's API. Requests are form posts of a request's field map.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("user/sendAuthCode")
    Call<BaseResponse> sendAuthCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/findPwd")
    Call<BaseResponse> findPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/checkLoginGesturePwd")
    Call<BaseResponse> checkLoginGesturePwd(@FieldMap Map<String, String> map);

    /**
     * The only GET; it takes no parameters, not even userId.
     */
    @GET("loan/getDeviceTypeAndModel")
    Call<BaseResponse<List<ModelEntity>>> getDeviceTypeAndModel();

    @FormUrlEncoded
    @POST("comm/combox")
    Call<BaseResponse<List<RelationEntity>>> combox(@FieldMap Map<String, String> map);

    /**
     * Here obj holds a String, unlike the raw posts.
     */
    @FormUrlEncoded
    @POST("user/saveBankCard")
    Call<BaseResponse<String>> saveBankCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/savebankCardOfSdk")
    Call<BaseResponse> savebankCardOfSdk(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/ocrIDCard")
    Call<BaseResponse<String>> ocrIDCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loan/applyLoan")
    Call<BaseResponse> applyLoan(@FieldMap Map<String, String> map);
}
