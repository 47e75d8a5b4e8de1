package com.jalnoren.bean;

/** The parental verification to pass before an app is opened. */
public class ShowVerifyInfoBean {

    private int verifyKind;
    private int requestCode;
    private String verifyPlace;

    public int getVerifyKind() {
        return verifyKind;
    }

    public void setVerifyKind(int verifyKind) {
        this.verifyKind = verifyKind;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getVerifyPlace() {
        return verifyPlace;
    }

    public void setVerifyPlace(String verifyPlace) {
        this.verifyPlace = verifyPlace;
    }
}
