package com.ralbetec.jalnoren.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Turns a request's outcome into onData (a successful reply) or onError (a failed reply, an HTTP
 * error or a lost connection), then onAfter.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    public static final String ERR_HTTP = "HTTP_";
    public static final String ERR_NETWORK = "1000";
    public static final String ERR_PARSE = "PARSE";
    public static final String ERR_EMPTY = "EMPTY";

    public abstract void onData(BaseResponse<T> response);

    public abstract void onError(ErrorEntity error);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response != null && response.isSuccess()) {
            onData(response);
        } else {
            onError(toError(response));
        }
        onAfter();
    }

    @Override
    public void onError(Throwable e) {
        onError(toError(e));
        onAfter();
    }

    @Override
    public void onComplete() {
    }

    /** A failed reply: its code and msg; the data (e.g. a redirect's domain) as JSON in message. */
    static ErrorEntity toError(BaseResponse<?> response) {
        if (response == null) {
            return new ErrorEntity(ERR_EMPTY, null);
        }
        ErrorEntity error = new ErrorEntity(response.getCode(), response.getMsg());
        error.message = response.getData() != null ? new Gson().toJson(response.getData()) : response.getMessage();
        return error;
    }

    static ErrorEntity toError(Throwable e) {
        String type;
        if (e instanceof HttpException) {
            type = ERR_HTTP + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof IllegalStateException) {
            type = ERR_PARSE;
        } else if (e instanceof IOException) {
            type = ERR_NETWORK;
        } else {
            type = e.getClass().getSimpleName();
        }
        ErrorEntity error = new ErrorEntity(type, null);
        error.message = e.getMessage();
        return error;
    }
}
