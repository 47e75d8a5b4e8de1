package com.ralbetec.jalnoren.network.bean;

/**
 * A failed request or business call: errType is the server's code (or the kind of failure), errMsg
 * the server's text, message the detail (the response's data as JSON, or the exception's message).
 */
public class ErrorEntity {
    public String errType;
    public String errMsg;
    public String message;

    public ErrorEntity(String errType, String errMsg) {
        this.errType = errType;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "ErrorEntity{" + errType + ", " + errMsg + ", " + message + "}";
    }
}
