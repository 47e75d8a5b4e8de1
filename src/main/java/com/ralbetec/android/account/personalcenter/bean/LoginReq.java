package com.ralbetec.android.account.personalcenter.bean;

/**
 * Request body of the phone login (phone, password or SMS code); field names as the server reads
 * them.
 */
public class LoginReq {
    private String Phone;
    private String Password;
    private String SmsCode;

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }
}
