/*
 * Declares the feedback request: a form-encoded POST to a URL given per call, carrying
 * feedbackType, contract and content fields, answered as an Observable of the full HTTP response
 * wrapping a BBResponse.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.api;

import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FeedbackService {
    /**
     * app意见反馈
     */
    @FormUrlEncoded
    @POST
    Observable<Response<BBResponse<Object>>> submitFeedback(
            @Url String url,
            @Field("feedbackType") String feedbackType,//类型
            @Field("contract") String contract,
            @Field("content") String content//内容
    );

}
