/*
 * Builds account login requests and returns them as RxJava Observables from a Retrofit service, so
 * each request is sent only when the caller subscribes. The constructor creates the service proxy
 * once, and every public method shares it. Each method joins an endpoint path to getHost(), or to
 * a host the caller passes, and packs its arguments into a request bean or a Gson JsonObject. The
 * Observable is handed back unchanged, with the server reply wrapped in BaseResponse around a
 * user, course-user or QR code bean.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.CourseUserBean;
import com.ralbetec.android.account.base.bean.LoginH5QRCodeBean;
import com.ralbetec.android.account.base.bean.LoginQRCodeBean;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.LoginReq;
import com.ralbetec.android.account.personalcenter.bean.QRLoginReq;
import com.ralbetec.android.account.personalcenter.bean.ThirdLoginReq;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class LoginModel extends BaseModel {

    /**
     * Set once in the constructor and used by every request method, so this model issues no calls
     * before construction finishes.
     */
    private LoginService loginService;

    public LoginModel() {
        // Every service method takes an absolute @Url, so Retrofit uses that address in place of
        // any base URL configured on the BBNetwork instance.
        loginService = BBNetwork.getInstance().create(LoginService.class);
    }

    //手机号登录
    public Observable<BaseResponse<UserBean>> loginByPwdOrSms(LoginReq loginReq) {
        String url = getHost() + "OAuthApi/LoginPhone";
        // The LoginReq is passed through untouched as the body, so the caller must have set
        // whichever password or SMS fields the endpoint expects.
        return loginService.phoneLogin(url, loginReq);
    }

    //自动登录
    public Observable<BaseResponse<UserBean>> loginAuto() {
        // GET with no body or parameters, so the request carries only the URL and the headers
        // declared on the service method.
        String url = getHost() + "OAuthApi/LoginAuto";
        return loginService.loginAuto(url);
    }

    //仅登录设备
    public Observable<BaseResponse<Object>> loginOnlyDevice() {
        String url = getHost() + "OAuthApi/LoginOnlyDevice";
        // The payload is typed Object, so no particular bean is parsed from the reply; only the
        // BaseResponse wrapper is meaningful to callers.
        return loginService.loginOnlyDevice(url);
    }

    //手机登录和注册
    public Observable<BaseResponse<UserBean>> phoneLoginOrRegister(LoginReq loginReq) {
        String url = getHost() + "OAuthApi/PhoneLoginRegister";
        // Takes the same LoginReq as loginByPwdOrSms but posts it to a different endpoint.
        return loginService.loginByPhoneAutoRegister(url, loginReq);
    }

    //3方登录
    public Observable<BaseResponse<UserBean>> loginByThirdAutoRegister(ThirdLoginReq thirdLoginReq) {
        String url = getHost() + "OAuthApi/OpenLogin";
        // The caller builds the whole ThirdLoginReq; nothing is added or checked here.
        return loginService.loginByThirdAutoRegister(url, thirdLoginReq);
    }

    /**
     * 通过华为登录
     */
    public Observable<BaseResponse<UserBean>> loginByHms(int oAuthProvider, String userCode
            , String displayName, String photoUrl, String accessToken, String unionId) {
        // The provider value comes from the caller here, whereas
        // ThirdProcessModel.bindOpenLoginHms fixes it.
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        thirdLoginReq.setOAuthProvider(oAuthProvider);
        thirdLoginReq.setUserCode(userCode);
        thirdLoginReq.setDisPlayName(displayName);
        thirdLoginReq.setPhotoUrl(photoUrl);
        thirdLoginReq.setAccessToken(accessToken);
        thirdLoginReq.setUnionId(unionId);
        String url = getHost() + "OAuthApi/OpenLoginHms";
        return loginService.openLoginHms(url, thirdLoginReq);
    }

    public Observable<BaseResponse<UserBean>> loginByMi(String uid, String sessionId, String nickName, String headImg) {
        // Unlike loginByHms, this request sets no OAuthProvider and carries only uid, session,
        // nickname and avatar fields.
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        thirdLoginReq.setUid(uid);
        thirdLoginReq.setSessionId(sessionId);
        thirdLoginReq.setNickName(nickName);
        thirdLoginReq.setHeadImg(headImg);
        String url = getHost() + "OAuthApi/OpenLoginMIConn";
        return loginService.openLoginMi(url, thirdLoginReq);
    }

    public Observable<BaseResponse<UserBean>> loginByHonor(String userCode, String email
            , String photoUrl, String accessToken, String unionId) {
        // Sent as a raw JsonObject instead of ThirdLoginReq, so the literal key names here are
        // exactly what goes on the wire. Gson stores a null String argument as JSON null.
        JsonObject params = new JsonObject();
        params.addProperty("UserCode", userCode);
        params.addProperty("Email", email);
        params.addProperty("PhotoUrl", photoUrl);
        params.addProperty("AccessToken", accessToken);
        params.addProperty("UnionId", unionId);
        String url = getHost() + "OAuthApi/OpenLoginHonor";
        return loginService.openLoginHonor(url, params);
    }

    public Observable<BaseResponse<UserBean>> loginByLenovo(String accessToken) {
        // The access token is the only field sent.
        JsonObject params = new JsonObject();
        params.addProperty("AccessToken", accessToken);
        String url = getHost() + "OAuthApi/OpenLoginLenovo";
        return loginService.openloginLenovo(url, params);
    }

    /**
     *  分享邀请链接登录
     */
    public Observable<BaseResponse<UserBean>> loginShareSign(String accountID,String signType,String sign){
        // All three values are added as JSON strings, including the account id.
        JsonObject params = new JsonObject();
        params.addProperty("AccountID", accountID);
        params.addProperty("SignType", signType);
        params.addProperty("Sign", sign);
        String url = getHost() + "OAuthApi/LoginShareSign";
        return loginService.loginShareSign(url, params);
    }

    /**
     * 登录或更新用户信息
     */
    public Observable<BaseResponse<CourseUserBean>> loginOrUpdateUser(String host, String nickName, String avatarUrl
            , int sex, String phone) {
        // Unlike the OAuthApi bodies, these keys are lower camelCase, and sex is added as a JSON
        // number.
        JsonObject params = new JsonObject();
        params.addProperty("nickName", nickName);
        params.addProperty("avatarUrl", avatarUrl);
        params.addProperty("sex", sex);
        params.addProperty("phone", phone);
        // Uses the host argument instead of getHost(), so the caller picks the server. The reply
        // is parsed as CourseUserBean rather than UserBean.
        String url = host + "user/Login";
        return loginService.loginOrUpdateUser(url, params);
    }

    /**
     * 邮箱登录
     */
    public Observable<BaseResponse<UserBean>> loginByEmail(String email, String password, String captchaNo) {
        JsonObject params = new JsonObject();
        params.addProperty("Email", email);
        params.addProperty("Password", password);
        params.addProperty("CaptchaNo", captchaNo);
        String url = getHost() + "OAuthApi/LoginEmail";
        return loginService.loginByEmail(url, params);
    }

    /**
     * 235登录
     */
    public Observable<BaseResponse<UserBean>> openOne235Login(String token, int oAuthProvider, String userCode) {
        // OAuthProvider goes out as a JSON number, while Token and UserCode go out as strings.
        JsonObject params = new JsonObject();
        params.addProperty("Token", token);
        params.addProperty("OAuthProvider", oAuthProvider);
        params.addProperty("UserCode", userCode);
        String url = getHost() + "OAuthApi/OpenOne235Login";
        return loginService.openOne235Login(url, params);
    }

    /**
     *  根据签名登录
     */
    public Observable<BaseResponse<UserBean>> loginByTokenSign(String token) {
        JsonObject params = new JsonObject();
        params.addProperty("Token", token);
        String url = getHost() + "OAuthApi/LoginTokenSign";
        return loginService.loginByTokenSign(url, params);
    }

    /**
     * 获取登录二维码
     */
    public Observable<BaseResponse<LoginQRCodeBean>> getQRCode() {
        // This overload posts to the same endpoint as the parameterized one but sends no body.
        return loginService.getQRCode(getHost() + "/OAuthApi/GetLoginQrCode");
    }


    public Observable<BaseResponse<LoginQRCodeBean>> getQRCode(String page, int serviceID, int wxEnv, String isDebug, String clientParam) {
        JsonObject params = new JsonObject();
        params.addProperty("Page", page);
        params.addProperty("ServiceID", serviceID);
        params.addProperty("WxEnv", wxEnv);
        params.addProperty("ClientParam", clientParam);
        // IsDebug is added only if the string is non-empty and parses as an int. For example, "1"
        // adds IsDebug 1. A null, "", or "true" (whose NumberFormatException is swallowed) leaves
        // the key out, and the request is still sent.
        if (!TextUtils.isEmpty(isDebug)) {
            try {
                params.addProperty("IsDebug", Integer.parseInt(isDebug));
            } catch (Exception e) {
            }
        }
        return loginService.getQRCode(getHost() + "/OAuthApi/GetLoginQrCode", params);
    }

    public Observable<BaseResponse<LoginH5QRCodeBean>> getH5QrCode(String returnUrl, String clientParam) {
        // returnUrl and clientParam travel as query parameters, which Retrofit URL-encodes, and a
        // null value leaves its parameter out.
        return loginService.getH5QRCode(getHost() + "/OAuthApi/GetH5LoginQrCode", returnUrl, clientParam);
    }

    public Observable<BaseResponse<UserBean>> getQRCodeLoginResult(String id) {
        // The single id is wrapped in a QRLoginReq so that it is sent as a JSON body rather than a
        // query parameter.
        QRLoginReq qrLoginReq = new QRLoginReq();
        qrLoginReq.setID(id);
        return loginService.getQRCodeLoginResult(getHost() + "/OAuthApi/QrCodeLoginResult", qrLoginReq);
    }

    public interface LoginService {
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> phoneLogin(@Url String url, @Body LoginReq loginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<UserBean>> loginAuto(@Url String url);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<Object>> loginOnlyDevice(@Url String url);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> loginByPhoneAutoRegister(@Url String url, @Body LoginReq loginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> loginByThirdAutoRegister(@Url String url, @Body ThirdLoginReq thirdLoginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> openLoginHms(@Url String url, @Body ThirdLoginReq thirdLoginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> openLoginMi(@Url String url, @Body ThirdLoginReq thirdLoginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> openloginLenovo(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> openLoginHonor(@Url String url, @Body JsonObject params);

       @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
       @POST
       Observable<BaseResponse<UserBean>> loginShareSign(@Url String url, @Body JsonObject params);
      
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<CourseUserBean>> loginOrUpdateUser(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> loginByEmail(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> openOne235Login(@Url String url, @Body JsonObject params);

       @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
       @POST
       Observable<BaseResponse<UserBean>> loginByTokenSign(@Url String url, @Body JsonObject params);

        /**
         * The body-less and JsonObject overloads share a name, and Retrofit tells them apart by
         * their parameters.
         */
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<LoginQRCodeBean>> getQRCode(@Url String url);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<LoginQRCodeBean>> getQRCode(@Url String url, @Body JsonObject params);


        /**
         * Unlike the other QR code calls, this one is a GET, so its data goes in query parameters
         * rather than a body.
         */
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<LoginH5QRCodeBean>> getH5QRCode(@Url String url, @Query("returnUrl") String returnUrl,
                                                                @Query("clientParam") String clientParam);


        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> getQRCodeLoginResult(@Url String url, @Body QRLoginReq qrLoginReq);


    }
}
