/*
 * Carries the data for a third-party login request: the provider code, the auto-register choice,
 * the provider's OAuth tokens and user identity, and session and profile fields. It is a plain
 * mutable bean with one getter and one setter per field and no validation. Callers fill in only
 * the fields their provider uses, and the rest stay null or zero.
 */
package com.ralbetec.android.account.personalcenter.bean;

public class ThirdLoginReq {
    /**
     * 1JalnoRen  2小米 3HMS 4三星 5百度 7联想
     */
    private int OAuthProvider;

    /**
     * 0 直接使用已有账号登录 1 更新已有用户信息并登录
     */
    private int AutoRegister;

    /**
     * 第三方平台用户刷新key：Oauth2专用
     */
    private String RefreshToken;

    /**
     * 第三方平台用户操作Key：OAuth2专用
     */
    private String AccessToken;
    /**
     * 第三方平台用户唯一标识：OAuth2,HMS专用;
     */
    private String UserCode;

    /**
     * AccessToken的有效秒数：OAuth2,HMS专用
     */
    private long ExpiresIn;

    /**
     * 第三方平台用户昵称
     */
    private String DisPlayName;

    /**
     * 第三方平台用户头像
     */
    private String PhotoUrl;

    /**
     * 第三方平台用户唯一标识
     */
    private String UnionId;

    /**
     * 联想分配给应用的ID
     */
    private String uid;

    /**
     * 不为空: 登录成功; 为空: 登录失败
     */

    private String sessionId;

    /**
     * 登录时为空
     */
    private String nickName;

    /**
     * 登录时为空
     */
    private String headImg;

    /**
     * 华为登录时邮箱为空
     */
    private String Email;

    /**
     * Returns the raw provider code; nothing here maps it to a provider or rejects codes outside
     * the documented set.
     */
    public int getOAuthProvider() {
        return OAuthProvider;
    }

    /**
     * The parameter has exactly the field's name, so this. is required; without it the assignment
     * would only change the parameter.
     */
    public void setOAuthProvider(int OAuthProvider) {
        this.OAuthProvider = OAuthProvider;
    }

    public int getAutoRegister() {
        return AutoRegister;
    }

    /**
     * Here the parameter differs from the field only in case (autoRegister vs AutoRegister), so
     * the bare name refers to the field; the other setters of capitalized fields rely on the same
     * rule.
     */
    public void setAutoRegister(int autoRegister) {
        AutoRegister = autoRegister;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    /**
     * A long count of seconds, returned as stored; no conversion to an absolute expiry time
     * happens in this class.
     */
    public long getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        ExpiresIn = expiresIn;
    }

    /**
     * Accessor names follow the field's own spelling, DisPlayName, so renaming the field means
     * renaming both accessors.
     */
    public String getDisPlayName() {
        return DisPlayName;
    }

    public void setDisPlayName(String disPlayName) {
        DisPlayName = disPlayName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Only carries the value; nothing in this class checks whether it is empty.
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
