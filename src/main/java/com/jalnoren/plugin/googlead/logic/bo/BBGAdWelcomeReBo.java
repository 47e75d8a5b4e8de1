/*
 * Runs the welcome-page cross-promotion slot for position "4", shown in the lower-left corner.
 * Both default loading and online building return null while AdManagerPao.isMediaWelcomReOpen() is
 * false. buildWelcomeList keeps qualifying beans in list order up to maxCount, and it reads
 * maxCount again from the "only one" switch on every build. Download start and success send
 * analytics events, and showAd runs after both success and failure.
 */
package com.jalnoren.plugin.googlead.logic.bo;

import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.BaseDownloadInfo;
import com.jalnoren.bean.DefaultDataBean;
import com.jalnoren.bean.GoogleAdDetailBean;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.umeng.UmengAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Google 欢迎页互推
 */
public class BBGAdWelcomeReBo extends BBGAdBaseBo {
    public BBGAdWelcomeReBo() {
        adName = "左下角互推";
        seqKey = createSeqKey();
        pathPrefix = "welcomere/";
        basePath += pathPrefix;
        super.setPosition("4");
        // Sets maxCount at construction; buildWelcomeList sets it again because the switch can
        // change between construction and a later build.
        updateMaxCount();
    }

    /**
     * 构建欢迎页互推列表
     *
     * @param adDetailBeans 线上广告数据
     */
    private List<ADMediaBean> buildWelcomeList(List<GoogleAdDetailBean> adDetailBeans) {
        //重新计算机maxCount
        updateMaxCount();
        List<ADMediaBean> dataList = new ArrayList<>();
        // adDetailBeans must not be null; buildMediaList passes it through without a check, and
        // the for-each loop would throw.
        for (GoogleAdDetailBean bean : adDetailBeans) {
            if (isValid(bean) && isTimeValid(bean) && isAvailable(bean) && !isAppInstalled(bean.getAppKey())) {
                dataList.add(toMediaBean(bean));
                // Example: with the "only one" switch off and 6 qualifying beans, maxCount is 4,
                // so the loop stops after the fourth.
                if (dataList.size() >= maxCount) {
                    break;
                }
            }
        }
        // Returns null instead of an empty list when no bean qualifies.
        if (dataList.size() > 0) {
            return dataList;
        }
        return null;
    }

    private void updateMaxCount() {
        // The switch chooses between a single entry and four entries.
        if (AdManagerPao.isMediaWelcomReOnlyOne()) {
            maxCount = 1;
        } else {
            maxCount = 4;
        }
    }

    @Override
    public List<ADMediaBean> loadDefaultData() {
        // A closed slot skips parsing, so defaultDataList keeps whatever it held before.
        if (!AdManagerPao.isMediaWelcomReOpen()) {
            return null;
        }
        String defaultData = AdManagerPao.getDefaultSelfAdData("4");
        Gson gson = new Gson();
        defaultDataList = gson.fromJson(defaultData, new TypeToken<List<DefaultDataBean>>() {
        }.getType());
        return convertDefaultData();
    }

    @Override
    protected void downloadAd(GoogleAdDetailBean bean) {
        // onStart and onSuccess each send a distinct analytics event; onFail only shows the ad.
        startDownload(bean, new BBGADDownloadListener() {
            @Override
            public void onStart(GoogleAdDetailBean bean) {
                UmengAnalytics.get().sendEvent("71273BC52ED8A521D15A9D8697D7102C");
            }

            @Override
            public void onSuccess(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo) {
                UmengAnalytics.get().sendEvent("B8978887FC993D44CD3FB78CE2F901EF");
                //加载照片成功，显示出来
                showAd(bean);
            }

            @Override
            public void onFail(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo) {
                showAd(bean);
            }
        });
    }

    @Override
    public List<ADMediaBean> buildMediaList(List<GoogleAdDetailBean> adDetailBeans) {
        // The open check here guards online data; loadDefaultData applies the same check to
        // default data.
        if (AdManagerPao.isMediaWelcomReOpen()) {
            return buildWelcomeList(adDetailBeans);
        }
        return null;
    }
}
