package com.ralbetec.jalnoren.network;

/** The server's reply envelope: a code ("0" or none when the call succeeded), texts and the data. */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == null || code.isEmpty() || "0".equals(code);
    }
}
