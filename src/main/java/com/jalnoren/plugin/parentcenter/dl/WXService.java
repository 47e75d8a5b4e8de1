/*
 * Retrofit declaration of a single form-encoded POST that uploads a device's baby profile and
 * timetable and maps the reply to BabyinfoBean.
 */
package com.jalnoren.plugin.parentcenter.dl;

import com.jalnoren.plugin.parentcenter.bean.BabyinfoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 封装form表单提交
 */
public interface WXService {

    @POST
    @FormUrlEncoded
    Call<BabyinfoBean> postBabyinfo(@Url String url,
                                    @Field("deviceid") String deviceId,
                                    @Field("baby_updatetime") String babyUpdateTime,
                                    @Field("baby_sex") String sex,
                                    @Field("baby_birthday") String birthday,
                                    @Field("baby_nickname") String nickname,
                                    @Field("timetable_updatetime") String timetableUpdatetime,
                                    @Field("timetable_status") String timeTableStatus,
                                    @Field("timetable_sleep_time") String sleepTime,
                                    @Field("timetable_getup_time") String getupTime,
                                    @Field("timetable_use_time") String useTime);
}
