package com.jalnoren.utils.downloadutils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback that splits results into success (HTTP 2xx) and failure with a message. */
public abstract class BBCallback<T> implements Callback<T> {

    /** An exception thrown here (e.g. on a body that lacks a part) is reported as a failure. */
    protected abstract void onSuccess(Call<T> call, Response<T> response) throws Exception;

    protected abstract void onFail(String errorMsg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            try {
                onSuccess(call, response);
            } catch (Exception e) {
                onFail(e.toString());
            }
        } else {
            onFail("HTTP " + response.code() + " " + response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(t == null ? null : t.getMessage());
    }
}
