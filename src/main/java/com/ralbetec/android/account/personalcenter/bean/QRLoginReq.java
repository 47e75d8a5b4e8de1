package com.ralbetec.android.account.personalcenter.bean;

/**
 * Request body asking for the result of a QR-code login.
 */
public class QRLoginReq {
    private String ID;

    public void setID(String id) {
        ID = id;
    }
}
