package com.ralbetec.android.account.base.bean;

import java.util.List;

/**
 * The account server's user: identity, login signature and membership.
 */
public class UserBean {
    private long accountID;
    private int isCodeCreate;
    private String shareSign;
    private String shareSignType;
    private String loginCode;
    private long loginStamp;
    private String loginSignature;
    private String accountIDSignature;
    private String vipRightsID;
    private int vipType;
    private long vipStartTime;
    private long vipEndTime;
    private int vipExpiry;
    private String email;
    private String avatarUrl = "";
    private String nickName = "";
    private int sex;
    private String phone = "";
    private List<VipTypeInfoBean> vipTypeList;
    private String domain;

    public long getAccountID() {
        return accountID;
    }

    public void setAccountID(long accountID) {
        this.accountID = accountID;
    }

    public int getIsCodeCreate() {
        return isCodeCreate;
    }

    public String getShareSign() {
        return shareSign;
    }

    public String getShareSignType() {
        return shareSignType;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public long getLoginStamp() {
        return loginStamp;
    }

    public String getLoginSignature() {
        return loginSignature;
    }

    public String getAccountIDSignature() {
        return accountIDSignature;
    }

    public String getVipRightsID() {
        return vipRightsID;
    }

    public int getVipType() {
        return vipType;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public int getVipExpiry() {
        return vipExpiry;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public List<VipTypeInfoBean> getVipTypeList() {
        return vipTypeList;
    }

    public String getDomain() {
        return domain;
    }
}
