package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.InAppGoodsInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the e-mail account: logout, register, reset password, e-mail code and the user's
 * in-app goods.
 */
public class PersonalCenterModel extends BaseModel {

    private final PersonalCenterService service;

    public PersonalCenterModel() {
        service = BBNetwork.getInstance().create(PersonalCenterService.class);
    }

    public Observable<BaseResponse<Object>> logout() {
        return service.post(getHost() + "OAuthApi/LogOut", new JsonObject());
    }

    public Observable<BaseResponse<UserBean>> registerEmail(String email, String password, String captcha) {
        return service.register(getHost() + "OAuthApi/EmailRegister", emailParams(email, password, captcha));
    }

    public Observable<BaseResponse<Object>> forgetPasswordByEmail(String email, String password, String captcha) {
        return service.post(getHost() + "OAuthApi/ForgetPasswordEmail", emailParams(email, password, captcha));
    }

    public Observable<BaseResponse<Object>> sendEmailCaptcha(String email, int mailType, int sendCount) {
        JsonObject params = new JsonObject();
        params.addProperty("Email", email);
        params.addProperty("MailType", mailType);
        params.addProperty("SendCount", sendCount);
        return service.post(getHost() + "OAuthApi/SendEmailCaptcha", params);
    }

    public Observable<BaseResponse<List<InAppGoodsInfo>>> getInAppGoods() {
        return service.getInAppGoods(getHost() + "OAuthApi/GetUserInAppGoods");
    }

    private static JsonObject emailParams(String email, String password, String captcha) {
        JsonObject params = new JsonObject();
        params.addProperty("Email", email);
        params.addProperty("Password", password);
        params.addProperty("CaptchaNo", captcha);
        return params;
    }

    public interface PersonalCenterService {
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<Object>> post(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> register(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<List<InAppGoodsInfo>>> getInAppGoods(@Url String url);
    }
}
