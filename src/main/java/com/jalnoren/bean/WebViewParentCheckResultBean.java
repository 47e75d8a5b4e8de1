package com.jalnoren.bean;

/** The result of a parental check asked for by a web page, sent back as JSON. */
public class WebViewParentCheckResultBean {

    private String callMethodName;
    private boolean result;

    public String getCallMethodName() {
        return callMethodName;
    }

    public void setCallMethodName(String callMethodName) {
        this.callMethodName = callMethodName;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
