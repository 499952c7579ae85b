/*
 * getApiService builds one Retrofit-backed ApiService per process on first use, and every
 * NetManager and BaseActivity shares it. Each send method turns its request into a form with
 * getFieldMap and enqueues it, so the method returns at once and the callback gets the answer
 * later. saveBankCard builds its own request from the card number.
 */
package com.zenvarix.sjsy.net;

import android.content.Context;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.BankCardRequest;
import com.zenvarix.sjsy.net.request.GesturePwdRequest;
import com.zenvarix.sjsy.net.request.LoanRequest;
import com.zenvarix.sjsy.net.request.OcrCardRequest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server's API on the base URL of the string resource base_url, and sends the requests
 * that take a request object.
 */
public class NetManager {

    /**
     * Set once under the class lock; the first caller's context decides the base URL.
     */
    private static ApiService sApiService;

    private final ApiService mApiService;

    public NetManager(Context context) {
        mApiService = getApiService(context);
    }

    /**
     * Synchronized so two first callers cannot build two instances; the contexts of later calls
     * are ignored.
     */
    public static synchronized ApiService getApiService(Context context) {
        if (sApiService == null) {
            sApiService = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    public void checkLoginGesturePwd(GesturePwdRequest request, CommCallBack<BaseResponse> callBack) {
        mApiService.checkLoginGesturePwd(request.getFieldMap(request)).enqueue(callBack);
    }

    public void saveBankCard(String bankCardNo, CommCallBack<BaseResponse<String>> callBack) {
        // For the card number "123": bankcardno=123 is sent, agreeno stays null and is dropped,
        // and userId is added if a user is stored.
        BankCardRequest request = new BankCardRequest(bankCardNo);
        mApiService.saveBankCard(request.getFieldMap(request)).enqueue(callBack);
    }

    public void savebankCardOfSdk(BankCardRequest request, CommCallBack<BaseResponse> callBack) {
        mApiService.savebankCardOfSdk(request.getFieldMap(request)).enqueue(callBack);
    }

    public void ocrIDCard(OcrCardRequest request, CommCallBack<BaseResponse<String>> callBack) {
        mApiService.ocrIDCard(request.getFieldMap(request)).enqueue(callBack);
    }

    public void applyLoan(LoanRequest request, CommCallBack<BaseResponse> callBack) {
        mApiService.applyLoan(request.getFieldMap(request)).enqueue(callBack);
    }
}
