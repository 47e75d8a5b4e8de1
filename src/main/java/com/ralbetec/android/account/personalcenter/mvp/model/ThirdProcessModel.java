/*
 * Sends requests to bind, query and remove third-party login links, returning them as RxJava
 * Observables from one Retrofit service proxy created in the constructor. Each method joins
 * getHost() with an OAuthApi path and packs its arguments into ThirdLoginReq or a JsonObject.
 * Nothing is sent until the caller subscribes. Bind and remove calls use a raw BaseResponse with
 * no payload type, while the two query calls parse a string map or a list of integers.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.ThirdLoginReq;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ThirdProcessModel extends BaseModel {

    /**
     * Created once in the constructor and shared by every request method.
     */
    private ThirdProcessService mService;

    public ThirdProcessModel() {
        mService = BBNetwork.getInstance().create(ThirdProcessService.class);
    }

    //绑定第三方登录
    public Observable<BaseResponse> bindLoginByThird(int oAuthProvider, String accessToken, String userCode, Long expiresIn, String refreshToken) {
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        thirdLoginReq.setOAuthProvider(oAuthProvider);
        thirdLoginReq.setAccessToken(accessToken);
        thirdLoginReq.setUserCode(userCode);
        thirdLoginReq.setExpiresIn(expiresIn);
        thirdLoginReq.setRefreshToken(refreshToken);
        String url = getHost() + "OAuthApi/BindOpenLogin";
        return mService.bindOpenLogin(url, thirdLoginReq);
    }


    /**
     * GET with no parameters. The payload is decoded as a map of string keys to string values.
     */
    public Observable<BaseResponse<Map<String, String>>> bindLoginDetailInfo() {
        String url = getHost() + "OAuthApi/BindLoginDetailInfo";
        return mService.bindLoginDetailInfo(url);
    }


    /**
     * GET with no parameters. The payload is decoded as a list of integers.
     */
    public Observable<BaseResponse<List<Integer>>> bindLoginInfo() {
        String url = getHost() + "OAuthApi/BindLoginInfo";
        return mService.bindLoginInfo(url);
    }

    /**
     * 绑定华为登录
     */
    public Observable<BaseResponse> bindOpenLoginHms(String userCode
            , String displayName, String photoUrl, String accessToken, String unionId) {
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        // 华为登录方式
        thirdLoginReq.setOAuthProvider(7);
        thirdLoginReq.setUserCode(userCode);
        thirdLoginReq.setDisPlayName(displayName);
        thirdLoginReq.setPhotoUrl(photoUrl);
        thirdLoginReq.setAccessToken(accessToken);
        thirdLoginReq.setUnionId(unionId);
        String url = getHost() + "OAuthApi/BindOpenLoginHms";
        return mService.bindOpenLoginHms(url, thirdLoginReq);
    }


    /**
     * 移除绑定
     *
     * @param oAuthProvider 第三方登录方式
     */
    public Observable<BaseResponse> removeBindLogin(int oAuthProvider) {
        // The body holds only the numeric OAuthProvider.
        JsonObject params = new JsonObject();
        params.addProperty("OAuthProvider", oAuthProvider);
        String url = getHost() + "OAuthApi/RemoveBindLogin";
        return mService.removeBindLogin(url, params);
    }

    public Observable<BaseResponse> bindOpenLoginMi(String uid, String sessionId, String nickName, String headImg) {
        // Sets the same four fields as LoginModel.loginByMi and no OAuthProvider.
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        thirdLoginReq.setUid(uid);
        thirdLoginReq.setSessionId(sessionId);
        thirdLoginReq.setNickName(nickName);
        thirdLoginReq.setHeadImg(headImg);
        String url = getHost() + "OAuthApi/BindOpenLoginMIConn";
        return mService.bindOpenLoginMi(url, thirdLoginReq);
    }

    public Observable<BaseResponse> bindOpenLoginHonor(String userCode, String email
            , String photoUrl, String accessToken, String unionId) {
        // Uses ThirdLoginReq with setEmail, whereas LoginModel.loginByHonor sends the same values
        // as a JsonObject.
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        thirdLoginReq.setUserCode(userCode);
        thirdLoginReq.setEmail(email);
        thirdLoginReq.setPhotoUrl(photoUrl);
        thirdLoginReq.setAccessToken(accessToken);
        thirdLoginReq.setUnionId(unionId);
        String url = getHost() + "OAuthApi/BindOpenLoginHonor";
        return mService.bindOpenLoginHonor(url, thirdLoginReq);
    }

    public Observable<BaseResponse> bindOpenLoginLenovo(String accessToken) {
        ThirdLoginReq thirdLoginReq = new ThirdLoginReq();
        thirdLoginReq.setAccessToken(accessToken);
        String url = getHost() + "OAuthApi/BindOpenLoginLenovo";
        // The url argument alone picks the endpoint, so this request goes to BindOpenLoginLenovo
        // whichever service method carries it.
        return mService.bindOpenLoginHonor(url, thirdLoginReq);
    }

    public interface ThirdProcessService {
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLogin(@Url String url, @Body ThirdLoginReq thirdLoginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<Map<String, String>>> bindLoginDetailInfo(@Url String url);


        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<List<Integer>>> bindLoginInfo(@Url String url);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginHms(@Url String url, @Body ThirdLoginReq thirdLoginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse> removeBindLogin(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginMi(@Url String url, @Body ThirdLoginReq thirdLoginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginHonor(@Url String url, @Body ThirdLoginReq thirdLoginReq);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginLenovo(@Url String url, @Body ThirdLoginReq thirdLoginReq);

      }
}
