package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IThirdProcessCallBack;

/**
 * Binding and unbinding of third-party logins on the current account. bindType uses the provider
 * codes below, which add 6 for the mini-program.
 */
public interface IThirdProcess {
    /**
     * 第三方绑定登录
     *
     * @param bindType     1JalnoRen  2小米 3HMS 4三星 5百度 6百度小程序 7联想
     * @param userCode     第三方平台用户唯一标识
     * @param displayName  第三方平台用户昵称
     * @param accessToken  第三方平台用户操作Key：OAuth2专用
     * @param expiresIn    AccessToken的有效秒数：OAuth2,HMS专
     * @param refreshToken 第三方平台用户刷新key：Oauth2专用
     * @param callBack     回调
     */
    void bindLoginByThird(int bindType, String userCode, String displayName, long expiresIn, String accessToken, String refreshToken, IThirdProcessCallBack callBack);

    /**
     * @desc: 获取绑定登录方式
     */
    void getBindLoginInfo(IThirdProcessCallBack callBack);


    /**
     * 移除绑定登录方式
     *
     * @param bindType 表示：1JalnoRen 2小米 3HMS 4三星 5百度 6百度小程序 7联想
     * @param callBack 回调
     */
    void removeBindLogin(int bindType, IThirdProcessCallBack callBack);


    /**
     * @desc: 获取绑定登录信息详情
     */
    void getBindLoginDetailInfo(IThirdProcessCallBack callBack);


    /**
     * @desc:HMS登录
     */
    void bindLoginByHms(String openId, String accesssToken,
                        String sign, String timeStamp, String payloadEncode, IThirdProcessCallBack callBack);

    /**
     * @desc: 荣耀登录
     */
    void bindOpenLoginHonor(String openId, String accesssToken,
                            String sign, String timeStamp, String payloadEncode, IThirdProcessCallBack callBack);

    /**
     * @desc: 小米登录
     */
    void bindOpenLoginMi(String userId, String sessionId, String serviceToken, String sign, IThirdProcessCallBack callBack);

    /**
     * @desc: 联想登录
     */
    void bindOpenLoginLenovo(String sign, IThirdProcessCallBack callBack);
}
