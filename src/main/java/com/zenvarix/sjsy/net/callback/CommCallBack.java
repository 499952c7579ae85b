/*
 * onException gets no cause, so a network failure and an HTTP error look the same to it.
 */
package com.zenvarix.sjsy.net.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands an answer's body to onSuccess, and a failed request or an HTTP
 * error to onException. Both run on the main thread.
 */
public abstract class CommCallBack<T> implements Callback<T> {

    public abstract void onSuccess(T t);

    public abstract void onException();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Any 2xx status counts, even with an empty body, which reaches onSuccess as null.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onException();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onException();
    }
}
