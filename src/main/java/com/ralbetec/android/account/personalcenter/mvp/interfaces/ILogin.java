package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.bean.LoginReq;
import com.ralbetec.android.account.personalcenter.bean.ThirdLoginReq;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICourseLoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.OnGetLoginQRCodeCallback;

/**
 * Login entry points. Results and errors arrive through the given callback rather than a return
 * value.
 */
public interface ILogin {

    /**
     * 宝宝巴士账号登录
     *
     * @param account  手机号
     * @param password 密码
     * @param smsCode  短信验证码（需要滑动验证之后才能拿到此参数，接口会通知是否需要），如果没有则传null
     * @param callBack 回调
     */
    void loginByPwdOrSms(String account, String password, String smsCode, ILoginCallBack callBack);

    /**
     * @desc:根据二维码Id获取登录结果
     */
    void getQRCodeLoginResult(String qrcodeId, ILoginCallBack callBack);

    /**
     * 宝宝巴士手机号登录或注册
     *
     * @param phone    用户手机号
     * @param callBack 回调
     */
    void phoneLoginOrRegister(String phone, String code, ILoginCallBack callBack);

    /**
     * Same as the phone and code overload, but with a request object.
     */
    void phoneLoginOrRegister(LoginReq req, ILoginCallBack callBack);

    /**
     * 邮箱登录
     *
     * @param email    邮箱
     * @param pwd      密码
     * @param code     短信验证码
     * @param callBack 回调
     */
    void loginByEmail(String email, String pwd, String code, ILoginCallBack callBack);

    /**
     * 小米登录
     *
     * @param userId    小米账号：userId
     * @param sessionId 小米账号：sessionId
     * @param sign      SHA1withRSA 签名过的字符串
     * @param callBack  回调
     */
    void loginMi(String userId, String sessionId, String serviceToken, String sign, ILoginCallBack callBack);

    /**
     * 联想登录
     *
     * @param sign     数据签名
     * @param callBack 回调
     */
    void loginLenovo(String sign, ILoginCallBack callBack);

    /**
     * 荣耀登录
     *
     * @param openId        荣耀用户的唯一标识
     * @param accesssToken  调用Passport开放接口的身份凭证
     * @param sign          联运包md5签名，用于验证调用的合法性
     * @param timeStamp     时间戳，yyyyMMddHHmmss格式
     * @param payloadEncode 增量数据；Base64(DES(username={}&unionName={}&avatarUri={}&accountFlag={}&age={}&loginMode={}))
     * @param callBack      回调
     */
    void loginHonor(String openId, String accesssToken, String sign, String timeStamp, String payloadEncode, ILoginCallBack callBack);

    /**
     * HSM登录
     *
     * @param openId        华为用户的唯一标识
     * @param accesssToken  调用Account开放接口的身份凭证
     * @param sign          签名信息,验证数据到完整性
     * @param timeStamp     时间戳，yyyyMMddHHmmss格式，距离1970年1月1号的秒的时间戳唯一的登录标识
     * @param payloadEncode 增量数据；Base64(DES(username={}&unionName={}&avatarUri={}&accountFlag={}&age={}&loginMode={}))
     * @param callBack      回调
     */
    void loginHsm(String openId, String accesssToken, String sign, String timeStamp, String payloadEncode, ILoginCallBack callBack);

    /**
     * @desc:获取微信小程序登录二维码
     */
    void getWeChatLoginQrCode(OnGetLoginQRCodeCallback callback);


    /**
     * 获取微信登录二维码
     * @param appId 公众号的唯一标识
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param redirectUrl 授权后要跳转的链接
     * @param state 不超过128字节,用于保持请求和回调的状态
     */
    default void getWeChatLoginQrCode(String appId, int width, int height, String redirectUrl, String state, OnGetLoginQRCodeCallback callback) {

    }
    /**
     * @desc: 使用现有用户信息登录宝宝巴士（自动登录）的URL
     */
    void loginAuto(ILoginCallBack callBack);

    /**
     * 设备登录，使用签名判断是否登录
     *
     * @param callBack
     */
    void loginByTokenSign(String sign, ILoginCallBack callBack);

    /**
     * @desc: 第三方登录，没有则注册
     */
    void loginByThirdAutoRegister(ThirdLoginReq req, ILoginCallBack callBack);

    /**
     * @desc: 第一次登录或者游戏名下线后，重新请求Token
     */
    void loginOrUpdateUser(String uid, String userName, String isVisible,
                           int newVisitor, String sign, ICourseLoginCallBack callBack);

    /**
     * @desc: One235登录，无需注册登录一步完成。
     */
    void openOne235Login(String uid, int newVisitor, String sign, ILoginCallBack callBack);

    /**
     * @desc: 根据signature和appKey登录
     */
    void loginShareSign(String signature, String uuid, String appKey, ILoginCallBack callBack);
}
